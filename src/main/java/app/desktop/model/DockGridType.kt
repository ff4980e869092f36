package app.desktop.model

/**
 * The dock's grid of columns by rows, as stored in the desktop_docks table.
 */
data class DockGridType(val columns: Int, val rows: Int) {
    companion object {
        fun of(columns: Int, rows: Int) = DockGridType(columns, rows)
    }
}
