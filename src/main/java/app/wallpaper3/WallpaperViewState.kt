package app.wallpaper3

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
) : Serializable
