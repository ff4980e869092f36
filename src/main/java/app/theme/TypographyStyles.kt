package app.theme

import androidx.compose.ui.text.TextStyle

/** The text styles the compiled toolbar and photo prompt read: title, headline and body. */
class TypographyStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val headlineStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle
) {
    // The Material typography's styles under the short names the UI files read them by, in the compiled
    // TextStyle form (J0.K_2) that the compiled readers copy and pass on.
    val b: J0.K_2 get() = compiled(AppTypography.textStyles.b)
    val d: J0.K_2 get() = compiled(AppTypography.textStyles.d)
    val f: J0.K_2 get() = compiled(AppTypography.textStyles.f)
    val h: J0.K_2 get() = compiled(AppTypography.textStyles.h)
    val j: J0.K_2 get() = compiled(AppTypography.textStyles.j)
    val m: J0.K_2 get() = compiled(AppTypography.textStyles.m)
    val n: J0.K_2 get() = compiled(AppTypography.textStyles.n)

    private fun compiled(style: TextStyle) = J0.K_2(
        J0.C_2(
            style.color.a, style.fontSize, (style.fontWeight as? Int)?.let { O0.z_2(it) }, null, null, null, null,
            style.letterSpacing, null, null, null, 16L, null, null, 0
        ),
        J0.t_2(0, 0, style.lineHeight, null, null, null, 0, 0, null),
        null
    )
}
