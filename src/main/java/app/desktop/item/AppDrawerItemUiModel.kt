/*
 * Describes one app entry in the app drawer: its package, card display, click handler, drag source
 * style and context menu.
 */
package app.desktop.item

import app.apps2.AppCardUiModel
import app.contextmenu.model.ContextMenuUiModel
import app.desktop.home.HomeEvent.AppClickHandler
import app.grid.CellStyle
import drawer.DrawerItemModel

data class AppDrawerItemUiModel(
    val packageName: String,
    val cardModel: AppCardUiModel,
    val onClickEvent: AppClickHandler,
    val dndSource: CellStyle,
    val contextMenuUiModel: ContextMenuUiModel,
) : DrawerItemModel()
