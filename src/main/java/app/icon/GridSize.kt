package app.icon

import java.io.Serializable

/**
 * A size in grid cells: columns and rows.
 */
data class GridSize(val col: Int, val row: Int) : Serializable
