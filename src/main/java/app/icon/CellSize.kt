package app.icon

/**
 * Size of one grid cell, in dp.
 */
data class CellSize(val width: Float, val height: Float)
