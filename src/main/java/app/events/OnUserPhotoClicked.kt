/*
 * Event carrying the local URI string of the clicked user photo.
 */
package app.events

data class OnUserPhotoClicked(val localUri: String): WallpaperEvent()
