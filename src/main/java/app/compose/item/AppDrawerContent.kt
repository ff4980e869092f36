package app.compose.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.search.drawerItem
import app.desktop.home.HomeEvent
import app.desktop.item.AppDrawerItemUiModel
import app.grid.CellStyle

/**
 * One app of the drawer, as ComposeUtilsKt2.drawerItem draws it: the entry in its context-menu area (a long press
 * asks for the app's menu), or an empty cell while the app is being dragged.
 */
@Composable
fun AppDrawerContent(
    item: AppDrawerItemUiModel,
    onUiEvent: (HomeEvent) -> Unit,
    requestContextMenu: (Any) -> Unit,
    draggedItem: CellStyle?,
    modifier: Modifier,
) = drawerItem(item, onUiEvent, requestContextMenu, draggedItem, modifier, currentComposer, 0)
