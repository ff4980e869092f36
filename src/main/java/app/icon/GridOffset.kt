package app.icon

/**
 * A move of an item's top-left corner, in whole cells.
 */
data class GridOffset(val col: Int, val row: Int)
