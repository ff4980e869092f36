package app.style

/** The theme offered on the style stage; ActiveState maps it to the stored ThemeOption. */
enum class StyleVariant {
    DEFAULT,
}
