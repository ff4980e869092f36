/*
 * Renders every entity of one desktop page through AppUtils.GridItemContent, in the page's list
 * order. Each cell gets the same click, long-click and drag callbacks, enabled flag, resize state
 * and density, plus the page's column and row counts as a Pair.
 */
package app.animation.transition

import app.util3.AppUtils
import app.ui2.EditableGridScope
import app.desktop.item.DesktopPageUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.ui.model.GridItemResizeUiModel
import kotlin.jvm.functions.Function3
import kotlin.Unit

class EditableGridItems(
    private val gridItem: DesktopPageUiModel,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongClick: (Any?) -> Unit,
    private val enabled: Boolean,
    private val itemState: GridItemResizeUiModel?,
    private val selectionState: GridDragAndDropUiModel,
    private val density: Float,
    private val onItemDrag: (Any?) -> Unit
) : Function3<EditableGridScope, Q.o, Int, Unit> {

    override operator fun invoke(
        scope: EditableGridScope,
        composer: Q.o,
        changed: Int
    ) {
        // The highlighted item passed to each cell is the dragging item, or the pending drop item
        // when nothing is being dragged; an empty gridItems list renders nothing.
        gridItem.gridItems.forEach { desktopEntity ->
            AppUtils.GridItemContent(
                desktopEntity,
                onItemClick,
                onItemLongClick,
                enabled,
                itemState,
                selectionState.draggingItem ?: selectionState.pendingDropItem,
                density,
                onItemDrag,
                Pair(gridItem.columnCount, gridItem.rowCount),
                composer,
                0
            )
        }
    }
}
