// Stand-in for Compose foundation's RoundedCornerShape(dp) under the made-up name app.shapes.RoundedShapes.
package app.shapes

object RoundedShapes {
    /** The same radius at every corner. */
    @JvmStatic fun rounded(radius: Float): j0.P_2 = shapes.RoundedCorners.roundedCorner(radius)
}
