package crop

/** How far a scaled wallpaper preview may be panned: vertical then horizontal limits, in image pixels. */
data class PanBounds(val minY: Float, val maxY: Float, val minX: Float, val maxX: Float)
