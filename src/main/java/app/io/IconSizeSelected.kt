package app.io

import app.style.StyleVariant

/**
 * Sent when the icon look is picked on a style screen; it is the style model's third choice, the
 * theme, which the preferences keep as the ThemeOption.
 */
data class IconSizeSelected(val size: StyleVariant) : SerializableBase()
