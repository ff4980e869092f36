// Stands in for Compose's Color under a made-up package: a colour packed into a Long (ARGB in the high
// 32 bits, as j0.r_2 holds it); the constants are read in their compiled, unboxed form.
package paint

@JvmInline
value class Color(val value: Long) {
    companion object {
        @JvmStatic val White: Long get() = j0.J_2.e(0xffffffffL)
    }
}
