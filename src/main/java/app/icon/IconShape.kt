package app.icon

/** The shape app icons are drawn in; kept in the preferences by name. */
enum class IconShape {
    DEFAULT,
}
