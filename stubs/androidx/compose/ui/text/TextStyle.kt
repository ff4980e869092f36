// Stand-in for Compose UI's TextStyle (androidx.compose.ui.text): the values a text would be drawn with.
package androidx.compose.ui.text

data class TextStyle(val color: j0.r_2 = j0.r_2(j0.r_2.g), val fontSize: Long = 0L, val fontWeight: Any? = null,
                     val textAlign: Any? = null, val lineHeight: Long = 0L, val letterSpacing: Long = 0L) {
    /** This style with [other]'s set values over it; an unset colour or size keeps this one's. */
    fun merge(other: TextStyle?): TextStyle = if (other == null) this else TextStyle(
        if (other.color.a == j0.r_2.g) color else other.color,
        if (other.fontSize == 0L) fontSize else other.fontSize,
        other.fontWeight ?: fontWeight,
        other.textAlign ?: textAlign,
        if (other.lineHeight == 0L) lineHeight else other.lineHeight,
        if (other.letterSpacing == 0L) letterSpacing else other.letterSpacing,
    )
}
