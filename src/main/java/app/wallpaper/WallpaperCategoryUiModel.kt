/*
 * Serializable named group of wallpapers, held in a mutable ArrayList.
 */
package app.wallpaper

import java.io.Serializable
import java.util.ArrayList

data class WallpaperCategoryUiModel(
    val name: String, val wallpapers: ArrayList<WallpaperUiModel>
) : Serializable
