package app.desktop.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.desktop.item.AppDrawerItemUiModel

/**
 * Key of a top-app cell: the app's id, or a per-index key for blank cells.
 */
internal fun topAppKey(viewState: AppDrawerViewState): (Int) -> Any = { index ->
    (viewState.topApps[index] as? AppDrawerItemUiModel)?.packageName ?: "blank$index"
}

/**
 * Span that fills a whole line of the grid.
 */
internal fun fullLineSpan(viewState: AppDrawerViewState): LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(viewState.appDrawerColumnCount)
}
