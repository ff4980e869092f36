/*
 * Drives the wallpaper screen. At creation it logs the screen view, records the photo permission,
 * loads recent photos when access is full and starts the remote wallpaper load. UI events open a
 * category or put an image into preview; WallpaperOffset keeps the previewed image, saves it with
 * the chosen scale and offsets, and navigates back. All state changes go through updateState on
 * one LiveDataStore backed by the saved state.
 */
package app.wallpaper3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.analytics.AnalyticsTracker
import app.events.OnCategoryClicked
import app.events.OnUserPhotoClicked
import app.events.OnUserPhotoPicked
import app.events.OnYahooWallpaperClicked
import app.events.WallpaperEvent
import app.events.WallpaperOffset
import app.intent.IntentLauncher
import app.media.MediaAccessManager
import app.media.PhotoPermissionState
import app.navigation.routes.BackScreen
import app.navigation.routes.ScreenEventBus
import app.state.LiveDataStore
import app.tracking.logScreenView
import app.wallpaper2.WallpaperState
import app.wallpapers.network.WallpaperRepository
import dispatchers.DispatcherFactory
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperViewModel(
    private val dispatcherFactory: DispatcherFactory,
    val photoAccessDelegate: MediaAccessManager,
    private val contextNavigator: IntentLauncher,
    private val eventBus: ScreenEventBus,
    private val prefsRepository: PrefsRepository,
    val wallpaperRepository: WallpaperRepository,
    private val context: Context,
    private val filesDir: File,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    val state = LiveDataStore(WallpaperViewState(), savedState)

    /** The home screenshot's file path from the Wallpaper route, set by the route before its screen is built. */
    var routeArgument: String? = null

    /**
     * LoadWallpapersCoroutine and the photo callback write state through this, as well as this
     * class.
     */
    fun updateState(reducer: (WallpaperViewState) -> Any?) = state.updateState(reducer)

    init {
        logScreenView("Wallpaper")
        updateState { it.copy(photoPermission = photoAccessDelegate.getPermissionState()) }
        if (photoAccessDelegate.getPermissionState() == PhotoPermissionState.FULL) {
            loadPhotos()
        }
        // Launched in viewModelScope, so the wallpaper fetch is cancelled when the view model is
        // cleared.
        viewModelScope.launch { LoadWallpapersCoroutine(this@WallpaperViewModel).run() }
    }

    /** Shows the user's most recent photos beside the remote wallpapers. */
    fun loadPhotos() {
        // The URIs are stored as strings, which keeps the view state Serializable.
        photoAccessDelegate.pendingCallback = { uris -> updateState { it.copy(userPhotoUris = uris.map(Uri::toString)) } }
        viewModelScope.launch { app.media.LoadRecentImagesJob(photoAccessDelegate).run() }
    }

    fun onUiEvent(event: WallpaperEvent) {
        when (event) {
            is OnCategoryClicked -> updateState { it.copy(showCategory = event.category) }
            is OnYahooWallpaperClicked -> preview(event.url)
            is OnUserPhotoClicked -> preview(event.localUri)
            is OnUserPhotoPicked -> preview(event.mediaUri)
            is WallpaperOffset -> viewModelScope.launch {
                val path = try {
                    // The elvis return ends the launch without saving anything when no image is
                    // being previewed.
                    keep(state.state.value.wallpaperToPreview ?: return@launch)
                } catch (e: Exception) {
                    // Any failure to keep the image closes the preview; nothing is saved and the
                    // screen stays open. For example, a null stream from the content resolver
                    // lands here.
                    updateState { it.copy(showPreview = false) }
                    return@launch
                }
                // Stores the kept path with the event's scale and its x and y offsets in dp.
                prefsRepository.setWallpaperState(WallpaperState(path, null, event.scale, event.offsetXdp, event.offsetYdp))
                updateState { it.copy(showPreview = false) }
                // Back is sent only after the wallpaper state has been saved and the preview
                // closed.
                eventBus.sendEvent(BackScreen.INSTANCE)
            }
        }
    }

    /**
     * A new preview replaces any earlier one; WallpaperOffset later keeps this path.
     */
    private fun preview(path: String) = updateState { it.copy(wallpaperToPreview = path, showPreview = true) }

    /**
     * A picked photo is only readable while the picker's grant lasts, so it is copied into the app's
     * files first; a wallpaper URL or a file path is kept as it is.
     */
    private suspend fun keep(path: String): String {
        val uri = Uri.parse(path)
        // For example, Uri.parse on an https wallpaper URL gives the scheme "https", so the URL is
        // returned unchanged here.
        if (uri.scheme != "content") return path
        // Copying runs on the io dispatcher because it blocks on the content resolver and the file
        // streams.
        return withContext(dispatcherFactory.io) {
            // The millisecond timestamp gives each copy a new name, so an earlier saved copy is
            // not overwritten.
            val file = File(filesDir, "wallpaper_${System.currentTimeMillis()}")
            // Both use blocks close their streams even when the copy throws; a null stream fails
            // at the !!, and onUiEvent's catch then closes the preview.
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.path
        }
    }
}
