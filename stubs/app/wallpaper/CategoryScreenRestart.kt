// Stands in for the Compose compiler's restart lambda of BaseEncoder.WallpaperCategoryScreen (made-up name;
// kind 20 of an R8-merged lambda): reruns it with its arguments.
package app.wallpaper

import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class CategoryScreenRestart(
    private val changed: Int,
    private val kind: Int,
    private val category: WallpaperCategoryUiModel,
    private val onUiEvent: Function1<*, *>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        BaseEncoder.WallpaperCategoryScreen(category, onUiEvent, composer as Composer, changed or 1)
}
