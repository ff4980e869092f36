// Stands in for Compose's basic shapes under a made-up package.
package paint

object BasicShapes {
    @JvmField val Rectangle: j0.P_2 = j0.RectangleShape
}
