/*
 * Serializable pair of thumbnail and full image URLs for one wallpaper.
 */
package app.wallpaper

import java.io.Serializable

data class WallpaperUiModel(
    val thumbnailUrl: String, val imageUrl: String
) : Serializable
