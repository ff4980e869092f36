package app.theme

import androidx.compose.ui.text.TextStyle

/** The text styles the compiled toolbar and photo prompt read: title, headline and body. */
class TypographyStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val headlineStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle
)
