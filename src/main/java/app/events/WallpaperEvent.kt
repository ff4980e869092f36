package app.events

/**
 * An event sent from the wallpaper picker screen to its view model.
 */
abstract class WallpaperEvent
