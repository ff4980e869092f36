package app.desktop.home

import app.contextmenu.model.ContextMenuState
import drawer.DrawerItemModel as DrawerItem
import app.dragdrop.GridDragAndDropUiModel
import java.io.Serializable

/**
 * Java serialization needs every property's runtime type to be serializable too.
 */
data class AppDrawerViewState(
		val appDrawerColumnCount: Int,
		val topApps: List<DrawerItem>,
		val installedApps: List<DrawerItem>,
		val contextMenuState: ContextMenuState,
		val gridDragAndDropUiModel: GridDragAndDropUiModel,
) : Serializable
