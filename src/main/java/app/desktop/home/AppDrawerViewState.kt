package app.desktop.home

import app.contextmenu.model.ContextMenuState
import drawer.DrawerItemModel as DrawerItem
import app.dragdrop.GridDragAndDropUiModel
import app.info.AppInfo
import java.io.Serializable

/**
 * Java serialization needs every property's runtime type to be serializable too.
 */
data class AppDrawerViewState(
		val appDrawerColumnCount: Int = 4,
		val topApps: List<DrawerItem> = emptyList(),
		val installedApps: List<DrawerItem> = emptyList(),
		val contextMenuState: ContextMenuState = ContextMenuState(),
		val gridDragAndDropUiModel: GridDragAndDropUiModel = GridDragAndDropUiModel(),
		val apps: List<AppInfo> = emptyList(),
		val homeUiModel: HomeUiModel? = null,
) : Serializable
