// Stand-in for the image loader's (coil) painter state under made-up names: the desktop wallpaper image is
// loaded (with the image, whose size is packed as geometry sizes are) or failed (with the error result).
package app.wallpaper

sealed class WallpaperState

/** The loaded image: its pixel size. */
class WallpaperImage(val width: Int, val height: Int) {
    fun packedSize(): Long = i0.packFloats(width.toFloat(), height.toFloat())
}

/** The error result: what made the load fail. */
class WallpaperErrorResult(val throwable: Throwable)

class WallpaperLoaded(val image: WallpaperImage) : WallpaperState()

class WallpaperError(val result: WallpaperErrorResult) : WallpaperState()
