package app.wallpaper2

import app.prefs.model.DesktopGridSize

/** The home grid size chosen on the style screen; kept in the preferences by name. */
enum class ScaleOption(val gridSize: DesktopGridSize) {
    FIVE_BY_FIVE(DesktopGridSize.FIVE_BY_FIVE),
    FOUR_BY_FOUR(DesktopGridSize.FOUR_BY_FOUR),
    THREE_BY_THREE(DesktopGridSize.THREE_BY_THREE),
    TWO_BY_TWO(DesktopGridSize.TWO_BY_TWO);

    companion object {
        @JvmField val DEFAULT = FOUR_BY_FOUR
    }
}
