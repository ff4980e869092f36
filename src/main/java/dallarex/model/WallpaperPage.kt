package dallarex.model

import kotlinx.serialization.Serializable

/**
 * One page of the wallpaper catalogue: categories in display order, each with its wallpapers.
 */
@Serializable
data class WallpaperPage(val items: List<WallpaperCategory>)

@Serializable
data class WallpaperCategory(val name: String, val wallpapers: List<Wallpaper>)

@Serializable
data class Wallpaper(val thumbnailUrl: String, val imageUrl: String)
