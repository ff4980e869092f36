/*
 * Event carrying the wallpaper category the user clicked.
 */
package app.events

import app.wallpaper.WallpaperCategoryUiModel

data class OnCategoryClicked(val category: WallpaperCategoryUiModel): WallpaperEvent()
