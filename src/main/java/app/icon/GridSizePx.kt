package app.icon

/**
 * Measured size of the desktop page grid, in pixels.
 */
data class GridSizePx(val width: Int, val height: Int)
