package app.wallpaper2

/** The colour theme chosen on the style screen; kept in the preferences by name. */
enum class ThemeOption {
    DEFAULT,
}
