package app.grid

import target.DesktopTarget
import java.io.Serializable

/**
 * A cell of a page or the dock under the pointer. grid holds each cell's item id by [row][column],
 * 0 for a free cell.
 */
data class DropTarget(
    val position: Pair<Int, Int>,
    val grid: List<List<Long>>,
    val desktopLocation: DesktopTarget,
    val columnSpan: Int,
    val rowSpan: Int,
) : Serializable {
    /** The page or dock the target lies on, as the pages name their grid. */
    val gridId: DesktopTarget get() = desktopLocation
}
