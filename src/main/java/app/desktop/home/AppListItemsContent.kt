/*
 * Adds the installed apps to a lazy drawer grid, one cell per app, with the same handler, context
 * menu callback and drag state that top-app cells get.
 */
package app.desktop.home

import androidx.compose.foundation.layout.j
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.item.AppDrawerContent
import app.desktop.item.AppDrawerItemUiModel

internal fun LazyGridScope.installedAppItems(
    apps: List<AppDrawerItemUiModel>,
    itemPadding: Dp,
    viewModel: HomeViewModel,
    viewState: AppDrawerViewState,
    requestContextMenu: (Any) -> Unit,
) {
    // No key is given here, so the default position-based keys apply.
    items(apps) { app ->
        val itemModifier = Modifier.j(itemPadding)
        AppDrawerContent(
            app,
            viewModel::handleEvent,
            requestContextMenu,
            viewState.gridDragAndDropUiModel.draggingItem,
            itemModifier
        )
    }
}
