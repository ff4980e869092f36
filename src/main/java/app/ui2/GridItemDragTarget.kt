/*
 * Adapts one GridItem to the k_2 drag callbacks. X, H and j0 forward the event together with item,
 * and X returns onEnter's result. T forwards only the event, and Q drops the event and calls
 * onDragEnd.
 */
package app.ui2

import app.model.GridItem
import f0.b_2
import f0.k_2

/**
 * Drag-and-drop target that forwards the events of one grid item to the given callbacks.
 */
class GridItemDragTarget(
    val onEnter: (b_2, GridItem) -> Boolean,
    val item: GridItem,
    val onDrop: (b_2, GridItem) -> Unit,
    val onMove: (b_2, GridItem) -> Unit,
    val onExit: (b_2) -> Unit,
    val onDragEnd: () -> Unit
) : k_2 {
    override fun H(event: b_2) {
        onMove.invoke(event, item)
    }

    override fun Q(event: b_2) {
        onDragEnd.invoke()
    }

    override fun T(event: b_2) {
        onExit.invoke(event)
    }

    override fun X(event: b_2): Boolean {
        return onEnter.invoke(event, item)
    }

    override fun j0(event: b_2) {
        onDrop.invoke(event, item)
    }
}
