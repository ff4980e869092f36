// Stands in for the animation library's keyframe parser (obfuscated J2.q_2) and its value parsers (J2.f_2's
// singletons; J2.l_2 is the gradient colour parser). The stand-in's player draws nothing, so no animation JSON
// is parsed: every property comes out with no keyframes.
package J2

object q_2 {
    @JvmStatic
    fun a(reader: K2.c_2, composition: z2.a_2, scale: Float, parser: Any, multiDimensional: Boolean): MutableList<M2.a_2> =
        ArrayList()
}

/** The value parsers: colour (e), scaled float (i), float (r) and integer (t). */
enum class f_2 { e, i, r, t }
