/*
 * Event carrying the URL string of the wallpaper that was clicked.
 */
package app.events

data class OnYahooWallpaperClicked(val url: String): WallpaperEvent()
