// Stand-in for Compose text's style parts under their obfuscated names (package U0): foreground, baseline
// shift, geometric transform, decoration, direction, indent, line break, hyphens and motion.
package U0

/** TextForegroundStyle: the colour (packed) text is drawn with; 16L is unspecified. */
interface n_2 {
    val color: Long
}

/** TextForegroundStyle's factory: a is Unspecified, b(color) a colour foreground. */
object l_2 {
    private data class ColorStyle(override val color: Long) : n_2
    @JvmField val a: n_2 = ColorStyle(16L)
    @JvmStatic fun b(color: Long): n_2 = if (color == 16L) a else ColorStyle(color)
}

/** BaselineShift: the fraction of the ascent the baseline moves. */
data class a_2(@JvmField val a: Float)

/** TextGeometricTransform: horizontal scale and skew; c is None. */
data class o(@JvmField val a: Float, @JvmField val b: Float) {
    companion object {
        @JvmField val c = o(1f, 0f)
    }
}

/** TextDecoration: a mask (1 underline, 2 line-through); b is None. */
data class j_2(@JvmField val a: Int) {
    companion object {
        @JvmField val b = j_2(0)
    }
}

/** TextDirection: a compares two values. */
object k_2 {
    @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
}

/** TextIndent: first line and rest lines (packed text units); c is None. */
data class p_2(@JvmField val a: Long, @JvmField val b: Long) {
    companion object {
        @JvmField val c = p_2(0L, 0L)
    }
}

/** LineBreak: b is Simple, the default. */
object e_2 {
    @JvmField val b: Int = 0x10101
}

/** Hyphens: a compares two values. */
object d_2 {
    @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
}

/** TextMotion: whether glyphs snap to pixels and are linearly laid out; c is Static. */
data class q_2(@JvmField val a: Int, @JvmField val b: Boolean) {
    companion object {
        @JvmField val c = q_2(2, false)
    }
}
