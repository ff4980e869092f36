/*
 * Writes a home-screen bitmap to a new PNG in the cache directory, on the caller's dispatcher.
 * Then, on the UI dispatcher, it dispatches NoOpAction(8) and navigates to the wallpaper route
 * with the file's absolute path.
 */
package app.flow2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.navigation.routes.Wallpaper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

internal class SaveHomeScreenshot(
    private val viewModel: DesktopViewModel,
    private val bitmapHolder: ImageBitmap
) {

    suspend operator fun invoke() {
        // createTempFile inserts a unique part between prefix and suffix, so repeated screenshots
        // get separate files.
        val tempFile = File.createTempFile("homeScreenshot", ".png", viewModel.cacheDir)
        val fileOutputStream = FileOutputStream(tempFile)
        bitmapHolder.asAndroidBitmap()
            .compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        // The stream is closed before navigating, so the file is fully written before the
        // wallpaper screen receives its path.
        fileOutputStream.close()
        withContext(viewModel.dispatcherFactory.uiDispatcher) {
            SaveScreenshotBlock(viewModel, tempFile).run()
        }
    }

}

/** Once the home screenshot is written: the request is dropped and the wallpaper screen opens on the file. */
internal class SaveScreenshotBlock(
    private val viewModel: DesktopViewModel,
    private val file: File
) {
    fun run() {
        viewModel.dispatch(NoOpAction(8))
        viewModel.navigationConductor.sendEvent(Wallpaper(file.absolutePath))
    }
}
