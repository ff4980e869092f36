package app.desktop.model

import app.icon.CellSize
import app.icon.GridFraction
import app.icon.GridSizePx
import app.icon.IconShape

/**
 * @param desktopGridType Grid number in horizontal and vertical
 * @param dockGridType Grid number of the bottom dock for app shortcuts
 * @param appItemSizeFraction ratio of width and height of the app icon container to grid size.
 * @param iconShape The shape to mask the icons
 * */
data class HomeStyleConfig(
    val desktopGridType: DesktopGridType,
    val dockGridType: DockGridType,
    val effectiveGridSizePx: GridSizePx,
    val appItemSizeFraction: Float,
    val iconShape: IconShape,
    val appDrawerColumnCount: Int,
    val appSearchResultColumnCount: Int,
    val pxInDp: Float
) {
    val cellFraction: GridFraction
    val cellSizeDp: CellSize
    init {
        // Pixels per cell, e.g. 1000 px over 5 columns gives 200 px. A zero column count yields
        // Infinity.
        val widthFrac = effectiveGridSizePx.width * 1f / desktopGridType.columns
        val heightFrac = effectiveGridSizePx.height * 1f / desktopGridType.rows
        cellFraction = GridFraction(widthFrac, heightFrac)
        // Px divided by pxInDp gives dp: 200 px at 2.5 is 80 dp.
        cellSizeDp = CellSize(widthFrac / pxInDp, heightFrac / pxInDp)
    }
    companion object {
        val DEFAULT_GRID_TYPE = DesktopGridType.FIVE_BY_FIVE
    }
}
