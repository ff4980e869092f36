// Stands in for Compose's RoundedCornerShape factory under a made-up package.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedCorners {
    /** The same radius at every corner. */
    @JvmStatic
    fun roundedCorner(radius: Float): j0.P_2 = RoundedCornerShape(radius, radius, radius, radius)
}
