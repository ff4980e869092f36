/*
 * Sends a value to onResult according to mode. With mode 0, the value is read as a WallpaperState:
 * a loaded wallpaper yields a SizeUtils built from the image's packed size, and an error is logged
 * with the uri. Any other mode ignores the value and returns the uri.
 */
package app.apps2

import app.logging.Logger2
import geometry.SizeUtils
import app.wallpaper.WallpaperError
import app.wallpaper.WallpaperLoaded
import app.wallpaper.WallpaperState

class StateOrActionHandler(
    private val mode: Int,
    private val uri: String,
    private val onResult: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // With mode 0, the value must be a WallpaperState or the cast throws
                // ClassCastException; states other than loaded or error produce no result.
                val state = value as WallpaperState
                if (state is WallpaperLoaded) {
                    onResult(SizeUtils(state.image.packedSize()))
                }
                if (state is WallpaperError) {
                    Logger2.d(state.result.throwable, "Error loading DesktopWallpaper for uri: $uri")
                }
            }
            else -> {
                onResult(uri)
            }
        }
    }
}
