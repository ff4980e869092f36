/*
 * Event carrying the media URI string of the photo the user picked.
 */
package app.events

data class OnUserPhotoPicked(val mediaUri: String): WallpaperEvent()
