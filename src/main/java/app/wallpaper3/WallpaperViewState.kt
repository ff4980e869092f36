package app.wallpaper3

import android.graphics.Bitmap
import app.media.PhotoPermissionState
import app.wallpaper.WallpaperCategoryUiModel
import java.io.Serializable

/** The wallpaper screen: the remote categories, the user's recent photos, and the preview. */
data class WallpaperViewState(
    val wallpapers: List<WallpaperCategoryUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val userPhotoUris: List<String> = emptyList(),
    val photoPermission: PhotoPermissionState = PhotoPermissionState.NONE,
    /** The category opened over the list, or null. */
    val showCategory: WallpaperCategoryUiModel? = null,
    /** The image being previewed: a wallpaper's URL or a photo's URI. */
    val wallpaperToPreview: String? = null,
    val showPreview: Boolean = false,
    /** Whether the preview shows the desktop over the wallpaper (toggled by HomeSelectorFunction kind 13). */
    val showDesktop: Boolean = false,
    /** The sampled wallpaper bitmap the preview draws; not kept in the saved state. */
    @Transient val wallpaperSampleBitmap: Bitmap? = null,
    /** The colour the route's background takes behind the screen, and whether its colour picker shows. */
    val backgroundColor: Long = j0.r_2.g,
    val isPickerVisible: Boolean = false,
) : Serializable
