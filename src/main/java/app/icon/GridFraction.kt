package app.icon

/**
 * Pixels per grid cell across and down.
 */
data class GridFraction(val horizontal: Float, val vertical: Float)
