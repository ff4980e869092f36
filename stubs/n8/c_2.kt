// Stand-in for Kotlin's kotlin.math.MathKt under its obfuscated name (n8.c_2): b is Float.roundToInt.
package n8

import kotlin.math.roundToInt

object c_2 {
    @JvmStatic fun b(value: Float): Int = value.roundToInt()
    /** Double.roundToInt */
    @JvmStatic fun a(value: Double): Int = value.roundToInt()
}
