package app.grid

import app.icon.CellSize
import app.icon.GridPosition
import app.icon.GridSize
import java.io.Serializable
import target.DesktopTarget

/**
 * A resizable desktop item (a widget) with the grid it sits in. grid holds each cell's item id by
 * [row][column], 0 for a free cell; suggestedPosInGrid is the smallest span the item may take and
 * suggestedSizeInGrid the largest, as ResizeHelper reads them.
 */
data class GridItem(
    val id: Long,
    val grid: List<List<Long>>,
    val desiredGridPos: GridPosition,
    val currentSpan: GridSize,
    val suggestedPosInGrid: GridPosition,
    val suggestedSizeInGrid: GridSize,
    val cellSize: CellSize,
    /** The page or dock the item sits on, and its widget id (the resize job and the widget's options read them). */
    val location: DesktopTarget,
    val appWidgetId: Int,
) : Serializable {
    /** Resizable when its largest size exceeds its smallest span on some axis. */
    fun canResize(): Boolean =
        suggestedSizeInGrid.col > suggestedPosInGrid.col || suggestedSizeInGrid.row > suggestedPosInGrid.row
}
