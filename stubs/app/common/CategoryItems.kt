// Stands in for the Compose compiler's list content of BaseEncoder.WallpaperCategoryScreen (made-up name; kind 16
// of an R8-merged lambda): the category's wallpapers in rows of three image tiles with a small spacer between
// them; a short last row is padded with empty tile slots. A tile click sends its wallpaper to onUiEvent.
package app.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.ui.support.BaseEncoder
import app.wallpaper.WallpaperCategoryUiModel

class CategoryItems(
    private val kind: Int,
    private val category: WallpaperCategoryUiModel,
    private val onUiEvent: Function1<*, *>
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val send = onUiEvent as Function1<Any?, Any?>
        scope.items(category.wallpapers.chunked(3)) { row ->
            val composer = currentComposer
            for (wallpaper in row) {
                BaseEncoder.ImageTile(wallpaper.thumbnailUrl, { send(wallpaper) }, composer, 0)
                if (wallpaper !== row.last()) BaseEncoder.smallSpacer(0, composer)
            }
            repeat(3 - row.size) { BaseEncoder.Divider(0, composer) }
        }
    }
}
