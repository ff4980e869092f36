// Stand-in for the Kotlin library's ranges helpers under their obfuscated name (q8.f_2): a is coerceAtLeast, d is
// coerceIn. Hands on to the library.
package q8

object f_2 {
    @JvmStatic fun a(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
    @JvmStatic fun d(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
