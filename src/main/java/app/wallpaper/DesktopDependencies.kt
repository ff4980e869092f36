package app.wallpaper

/** The wallpaper screen's view model under the name the screen's start task gives it. */
typealias DesktopDependencies = app.wallpaper3.WallpaperViewModel
