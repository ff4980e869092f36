// Stand-in for the Kotlin library's roundToInt under the made-up name app.math.DensityMath; hands on to kotlin.math.
package app.math

import kotlin.math.roundToInt

object DensityMath {
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
    @JvmStatic fun round(value: Double): Int = value.roundToInt()
}
