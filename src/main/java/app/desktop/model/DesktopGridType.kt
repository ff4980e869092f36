package app.desktop.model

/**
 * The desktop's grid of columns by rows, as stored in the desktops table.
 */
enum class DesktopGridType(val columns: Int, val rows: Int) {
    FIVE_BY_FIVE(5, 5),
    FOUR_BY_FOUR(4, 4),
    THREE_BY_THREE(3, 3),
    TWO_BY_TWO(2, 2);

    companion object {
        fun of(columns: Int, rows: Int): DesktopGridType =
            entries.first { it.columns == columns && it.rows == rows }
    }
}
