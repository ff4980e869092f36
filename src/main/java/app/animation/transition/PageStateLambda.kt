package app.animation.transition

import Q.a0_2
import app.dragevent.DragOverTarget
import app.dragevent.DropOnTarget
import app.grid.DropTarget
import app.util4.AppUtils

/**
 * A drag over a cell target (event, target): auto-scroll is switched off, since the drag now hovers a cell, and the
 * desktop drag's payload is reported: kind 2 dropped there (DropOnTarget), kind 3 over it (DragOverTarget).
 * Returns whether a payload was reported: the drop handler (DragAndDropEventHandler kind 2) answers the drop with it.
 */
class PageStateLambda(
    private val kind: Int,
    private val autoScrollEnabledState: a0_2<*>,
    private val onDragAndDropEvent: Function1<*, *>,
) : (Any?, Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?, target: Any?): Boolean {
        (autoScrollEnabledState as a0_2<Any?>).value = false
        val source = AppUtils.getDragItemState(event as f0.b_2) ?: return false
        val dropTarget = target as DropTarget
        (onDragAndDropEvent as (Any?) -> Any?).invoke(
            if (kind == 2) DropOnTarget(source, dropTarget) else DragOverTarget(source, dropTarget)
        )
        return true
    }
}
