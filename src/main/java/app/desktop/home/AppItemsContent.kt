/*
 * Builds the composable for one top-app cell of the drawer grid, looking up its slot by index in
 * viewState.topApps and showing either an app or an empty placeholder. Both branches use the same
 * padded modifier.
 */
package app.desktop.home

import androidx.compose.foundation.layout.j
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.item.AppDrawerContent
import app.compose.util.EmptyGridItem
import app.desktop.item.AppDrawerItemUiModel
import app.model.ItemLocation

/**
 * Content of a top-app cell: the app itself, or an empty cell when the slot holds no app.
 */
internal fun topAppItemContent(
    viewState: AppDrawerViewState,
    itemPadding: Dp,
    viewModel: HomeViewModel,
    requestContextMenu: (Any) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = viewState.topApps[index]
    val itemModifier = Modifier.j(itemPadding)
    if (item is AppDrawerItemUiModel) {
        AppDrawerContent(
            item,
            viewModel::handleEvent,
            requestContextMenu,
            viewState.gridDragAndDropUiModel.draggingItem,
            itemModifier
        )
    } else {
        // Any slot that is not an app renders as an empty cell tagged with the drawer location.
        EmptyGridItem(ItemLocation.APP_DRAWER, itemModifier)
    }
}
