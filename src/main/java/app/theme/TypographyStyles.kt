package app.theme

import androidx.compose.ui.text.TextStyle

/** The text styles the compiled toolbar and photo prompt read: title, headline and body. */
class TypographyStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val headlineStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle
) {
    // The Material typography's styles under the short names the UI files read them by.
    val d: TextStyle get() = AppTypography.textStyles.d
    val f: TextStyle get() = AppTypography.textStyles.f
    val h: TextStyle get() = AppTypography.textStyles.h
    val m: TextStyle get() = AppTypography.textStyles.m
    val n: TextStyle get() = AppTypography.textStyles.n
}
