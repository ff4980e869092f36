package menuactions

import app.contextmenu.actions.MenuAction

/** The desktop menu's Wallpapers entry: the home screen is captured for the wallpaper screen. */
data object WallpaperMenuAction : MenuAction()
