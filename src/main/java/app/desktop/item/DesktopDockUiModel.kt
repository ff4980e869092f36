/*
 * Describes the dock: its grid size, weight, placed items, dock identity and drop targets, and is
 * Serializable like the DesktopUiModel that holds it.
 */
package app.desktop.item

import app.desktop.model.Dock
import app.grid.DropTarget as DockGridDataList
import app.desktop.item.DesktopItemModel as DesktopItemUiModel
import java.io.Serializable

data class DesktopDockUiModel(
    val id: Long,
    val columnCount: Int,
    val rowCount: Int,
    val weight: Float,
    val items: List<DesktopItemUiModel>,
    val gridId: Dock,
    val gdadts: List<DockGridDataList>,
) : Serializable
