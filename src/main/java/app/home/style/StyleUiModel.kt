package app.home.style

import app.icon.IconShape
import app.wallpaper2.ScaleOption
import app.wallpaper2.ThemeOption
import java.io.Serializable

/** The home style choices as the preferences hold them; defaults until the first read arrives. */
data class StyleUiModel(
    val iconShape: IconShape = IconShape.DEFAULT,
    val gridState: ScaleOption = ScaleOption.DEFAULT,
    val packSettings: ThemeOption = ThemeOption.DEFAULT,
) : Serializable
