// Stands in for kotlin.ranges' coerceAtMost under a made-up name (math.MathUtils.limit), which app/ui2's
// OffsetPairLambda uses to keep an offset from passing the end point.
package math

object MathUtils {
    @JvmStatic
    fun limit(value: Float, max: Float): Float = value.coerceAtMost(max)
}
