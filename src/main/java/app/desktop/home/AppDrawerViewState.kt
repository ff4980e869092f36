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
		// The collectors rebuild these two after a restore, so they are not saved (AppInfo and
		// HomeUiModel hold drawables); a restored state has them null.
		@Transient val apps: List<AppInfo>? = null,
		@Transient val homeUiModel: HomeUiModel? = null,
) : Serializable
