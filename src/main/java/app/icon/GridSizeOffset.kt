package app.icon

/**
 * A change of an item's size, in whole cells.
 */
data class GridSizeOffset(val col: Int, val row: Int)
