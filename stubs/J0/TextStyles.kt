// Stand-in for Compose text's style classes under their obfuscated names (package J0): TextStyle (K_2) made of a
// SpanStyle (C_2) and a ParagraphStyle (t_2), the defaults a style resolves against (D_2, E_2, u_2) and
// AnnotatedString (f_2). Values are kept as the compiled code packs them; nothing is laid out.
package J0

/** TextStyle: span style a, paragraph style b, platform style c. */
data class K_2(@JvmField val a: C_2, @JvmField val b: t_2, @JvmField val c: Any?) {
    companion object {
        /**
         * copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, background, shadow, lineHeight,
         * textAlign, platformStyle, defaults mask): the style with the given shadow; the other values are kept.
         */
        @JvmStatic fun a(style: K_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
                         background: Any?, shadow: j0.O_2?, lineHeight: Long, textAlign: Any?, platformStyle: Any?, mask: Int): K_2 =
            style.copy(a = style.a.copy(n = shadow ?: style.a.n))
    }
}

/**
 * SpanStyle: a foreground, b font size, c weight, d style, e synthesis, f family, g feature settings, h letter
 * spacing, i baseline shift, j geometric transform, k locales, l background, m decoration, n shadow, o platform
 * style, p draw style. Text units of type 0 and the colour 16L stand for "unspecified".
 */
data class C_2(
    @JvmField val a: U0.n_2, @JvmField val b: Long, @JvmField val c: O0.z_2?, @JvmField val d: O0.v_2?,
    @JvmField val e: O0.w_2?, @JvmField val f: O0.o?, @JvmField val g: String?, @JvmField val h: Long,
    @JvmField val i: U0.a_2?, @JvmField val j: U0.o?, @JvmField val k: Q0.b_2?, @JvmField val l: Long,
    @JvmField val m: U0.j_2?, @JvmField val n: j0.O_2?, @JvmField val o: Any?, @JvmField val p: Any?,
) {
    /** SpanStyle(color, ...) with the compiled defaults mask: a set bit n takes parameter n's default. */
    constructor(
        color: Long, fontSize: Long, fontWeight: O0.z_2?, fontStyle: O0.v_2?, fontSynthesis: O0.w_2?,
        fontFamily: O0.o?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: U0.a_2?,
        geometricTransform: U0.o?, localeList: Q0.b_2?, background: Long, decoration: U0.j_2?, shadow: j0.O_2?,
        mask: Int,
    ) : this(
        U0.l_2.b(if (mask and 1 != 0) 16L else color), if (mask and 2 != 0) 0L else fontSize, fontWeight,
        fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, if (mask and 0x80 != 0) 0L else letterSpacing,
        baselineShift, geometricTransform, localeList, if (mask and 0x800 != 0) 16L else background, decoration,
        shadow, null, null,
    )
}

/**
 * ParagraphStyle: a text align, b text direction, c line height, d indent, e platform style, f line height
 * style, g line break, h hyphens, i_2 text motion.
 */
data class t_2(
    @JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Long, @JvmField val d: U0.p_2?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Int, @JvmField val h: Int,
    @JvmField val i_2: U0.q_2?,
)

/** The default text foreground (black) that an unspecified foreground resolves to. */
object D_2 {
    @JvmField val d: Function0<U0.n_2> = { U0.l_2.b(0xff000000L shl 32) }
}

/** SpanStyle defaults: a_3 font size 14sp, b letter spacing 0sp, c background transparent. */
object E_2 {
    @JvmField val a_3: Long = W0.m_2.a(14f, 4294967296L)
    @JvmField val b: Long = W0.m_2.a(0f, 4294967296L)
    @JvmField val c: Long = 0L
}

/** ParagraphStyle defaults: a_3 line height, unspecified. */
object u_2 {
    @JvmField val a_3: Long = 0L
}

/** AnnotatedString: the text and the span styles over its ranges (start, end, style). */
data class f_2(@JvmField val a: String, @JvmField val b: List<Range>) {
    data class Range(val style: C_2, val start: Int, val end: Int)
}
