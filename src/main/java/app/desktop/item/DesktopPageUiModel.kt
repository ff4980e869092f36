package app.desktop.item

import grid.DesktopGrid
import java.io.Serializable

data class DesktopPageUiModel(
    val id: Long,
    val columnCount: Int,
    val rowCount: Int,
    val items: List<DesktopItemUiModel>,
    val gridId: DesktopGrid,
    val gdadts: List<DesktopGridDataList>,
) : Serializable
