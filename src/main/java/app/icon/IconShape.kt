package app.icon

/** The shape app icons are drawn in; kept in the preferences by name. */
enum class IconShape {
    DEFAULT,
    ;

    companion object {
        /** The shape a shortcut's icon takes when nothing else is asked for. */
        fun platformDefault(): IconShape = DEFAULT
    }
}
