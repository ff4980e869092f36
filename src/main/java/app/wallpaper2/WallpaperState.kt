/*
 * Wallpaper image path, dominant colour, scale and offsets in dp.
 */
package app.wallpaper2

data class WallpaperState(
    val path: String,
    val dominantColor: Int?,
    val scale: Float,
    @JvmField val offsetXdp: Float,
    @JvmField val offsetYdp: Float
) : ImageBase()
