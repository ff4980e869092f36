package app.desktop.item

import app.grid.DropTarget as DesktopGridDataList
import target.DesktopTarget as DesktopGrid
import app.desktop.item.DesktopItemModel as DesktopItemUiModel
import java.io.Serializable

data class DesktopPageUiModel(
    val id: Long,
    val columnCount: Int,
    val rowCount: Int,
    val items: List<DesktopItemUiModel>,
    val gridId: DesktopGrid,
    val gdadts: List<DesktopGridDataList>,
) : Serializable {
    /** The page's items and its grid size under the names the grid composables read. */
    val gridItems: List<DesktopItemUiModel> get() = items
    val gridSize: app.icon.GridSize get() = app.icon.GridSize(columnCount, rowCount)
}
