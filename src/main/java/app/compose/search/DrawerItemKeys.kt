package app.compose.search

import app.contextmenu.model.ContextMenuUiModel
import app.desktop.item.AppDrawerItemUiModel
import app.grid.CellStyle

// A drawer entry as drawerItem reads it: the drag source that tells it apart from the entry being dragged, and
// its context menu.
internal val AppDrawerItemUiModel.key: CellStyle get() = dndSource
internal val AppDrawerItemUiModel.contextMenuModel: ContextMenuUiModel get() = contextMenuUiModel
