// Stands in for an R8-merged range helper (kotlin.ranges.coerceIn under another name).
package util

object MathUtils {
    @JvmStatic
    fun clamp(value: Double, min: Float, max: Float): Double = value.coerceIn(min.toDouble(), max.toDouble())
}
