// Stand-in for Compose UI's resolveDefaults(TextStyle, LayoutDirection) under the made-up name
// app.styling.StyleDefaults: unspecified values get the ones text is drawn with.
package app.styling

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object StyleDefaults {
    /** Unspecified colour becomes black and unspecified sizes 14sp and 0sp (the stand-in style has no direction). */
    @JvmStatic fun resolve(style: TextStyle, direction: W0.k_2): TextStyle = style.copy(
        color = if (style.color.a == j0.r_2.g) j0.r_2.Black else style.color,
        fontSize = if (W0.m_2.b(style.fontSize) == 0L) 14.sp else style.fontSize,
        letterSpacing = if (W0.m_2.b(style.letterSpacing) == 0L) 0.sp else style.letterSpacing,
    )
}
