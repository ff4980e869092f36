// Stands in for Compose's boxed Color and its luminance() under the made-up package values: the box is the
// toolkit's source-form Color (ARGB in the high 32 bits); the luminance is the platform's for that ARGB.
package values

typealias ConfigValueHolder = j0.r_2

object ConfigValue {
    /** luminance(): relative luminance of a packed colour, 0 (black) to 1 (white). */
    @JvmStatic fun asDouble(color: Long): Double = android.graphics.Color.luminance((color ushr 32).toInt()).toDouble()
}
