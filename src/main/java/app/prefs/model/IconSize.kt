package app.prefs.model

/** Size of the icons on the home grid. */
enum class IconSize {
    SMALL,
    MEDIUM,
    LARGE,
}
