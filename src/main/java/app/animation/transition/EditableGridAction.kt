/*
 * Draws each item of the grid's dock through AppUtils.GridItemContent, passing the click,
 * long-click and edit callbacks, the editable flag and the resize style held by the class. The
 * drag-and-drop model supplies the item currently in motion, and the dock's column and row counts
 * go along as a pair.
 */
package app.animation.transition

import androidx.compose.runtime.Composable
import app.desktop.item.AppUiModel
import app.desktop.item.DesktopUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.ui.model.GridItemResizeUiModel
import app.ui2.EditableGridScope
import app.util3.AppUtils

internal class EditableGridAction(
    private val grid: DesktopUiModel,
    private val onCellClick: (AppUiModel) -> Unit,
    private val onCellLongClick: (AppUiModel) -> Unit,
    private val editable: Boolean,
    private val style: GridItemResizeUiModel?,
    private val cellFormat: GridDragAndDropUiModel,
    private val onCellEdit: (AppUiModel) -> Unit

) {
    /**
     * It is an extension on EditableGridScope, so it can only be called where that scope is the
     * receiver.
     */
    @Composable
    operator fun EditableGridScope.invoke() {
        val dock = grid.dock
        dock.items.forEach { item ->
            // the dragged item wins over a pending drop
            val activeItem = run {
                // When neither a dragged nor a pending item exists, null is passed on as the
                // active item.
                if (cellFormat.draggingItem != null) {
                    cellFormat.draggingItem

                } else {
                    cellFormat.pendingDropItem
                }
            }
            AppUtils.GridItemContent(
                item,
                onCellClick,
                onCellLongClick,
                editable,
                style,
                activeItem,
                grid.appItemSizeFraction,
                onCellEdit,
                Pair(dock.columnCount, dock.rowCount)
            )
        }
    }
}
