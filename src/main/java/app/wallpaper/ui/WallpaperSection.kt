package app.wallpaper.ui

import app.theme.LocalHolder

/** Items of a wallpaper category section in the wallpaper list. */
object WallpaperSection {
    /** The gap between a category's sticky header and its first row of wallpapers. */
    @JvmField
    val content: Function3<A.c_2, Q.o, Int, Unit> = { _, composer, _ ->
        O4.a_2.l(LocalHolder.spacing(composer).small, composer, 0, 0)
    }
}
