package app.lib

import app.icon.IconShape
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleVariant
import app.wallpaper2.ScaleOption
import app.wallpaper2.ThemeOption

/** Maps the style choices to the values the preferences store; each pair shares its names. */
object ActiveState {
    @JvmStatic
    fun toIconShape(shape: StyleBase): IconShape = IconShape.valueOf(shape.name)

    @JvmStatic
    fun toThemeOption(theme: StyleVariant): ThemeOption = ThemeOption.valueOf(theme.name)

    @JvmStatic
    fun toScaleOption(gridSize: StyleAccent): ScaleOption = ScaleOption.valueOf(gridSize.name)
}
