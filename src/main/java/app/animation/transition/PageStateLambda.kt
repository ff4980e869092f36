package app.animation.transition

import Q.a0_2
import app.dragevent.DragOverTarget
import app.dragevent.DropOnTarget
import app.grid.DropTarget
import app.util4.AppUtils

/**
 * A drag over a cell target (event, target): auto-scroll is switched off, since the drag now hovers a cell, and the
 * desktop drag's payload is reported: kind 2 dropped there (DropOnTarget), kind 3 over it (DragOverTarget).
 */
class PageStateLambda(
    private val kind: Int,
    private val autoScrollEnabledState: a0_2<*>,
    private val onDragAndDropEvent: Function1<*, *>,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?, target: Any?) {
        (autoScrollEnabledState as a0_2<Any?>).value = false
        val source = AppUtils.getDragItemState(event as f0.b_2) ?: return
        val dropTarget = target as DropTarget
        (onDragAndDropEvent as (Any?) -> Any?).invoke(
            if (kind == 2) DropOnTarget(source, dropTarget) else DragOverTarget(source, dropTarget)
        )
    }
}
