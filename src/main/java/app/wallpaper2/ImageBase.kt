package app.wallpaper2

/** A home-screen wallpaper: a chosen image or none. */
abstract class ImageBase
