package app.icon

import java.io.Serializable

/**
 * A cell of the desktop grid: column and row, from the top-left.
 */
data class GridPosition(val col: Int, val row: Int) : Serializable
