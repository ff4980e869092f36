package app.dragdrop

import app.grid.CellStyle
import app.grid.DropTarget
import app.grid.HoveredContour
import java.io.Serializable

data class GridDragAndDropUiModel(
    val draggingItem: CellStyle? = null,
    val suggestedTarget: DropTarget? = null,
    val actualTarget: DropTarget? = null,
    val hoveredContour: HoveredContour? = null,
    val pendingDropItem: CellStyle? = null,
) : Serializable {
    /** The target the dragged item would land on now: the one the drop settles on. */
    val activeDropTarget: DropTarget? get() = actualTarget
}
