package app.prefs.model

/** Columns by rows of the home grid. */
enum class DesktopGridSize {
    FIVE_BY_FIVE,
    FOUR_BY_FOUR,
    THREE_BY_THREE,
    TWO_BY_TWO,
}
