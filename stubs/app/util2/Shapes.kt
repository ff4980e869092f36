// Stand-in for Compose UI's RectangleShape under the made-up name app.util2.Shapes.
package app.util2

object Shapes {
    @JvmField val rectangle: j0.P_2 = j0.RectangleShape
}
