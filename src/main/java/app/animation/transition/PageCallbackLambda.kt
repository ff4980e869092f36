package app.animation.transition

import app.dragevent.DragLeftTarget
import app.grid.DropTarget
import app.util4.AppUtils

/** Kind 1, a drag leaving a cell target (event, target): the desktop drag's payload is reported as DragLeftTarget. */
class PageCallbackLambda(private val kind: Int, private val onDragAndDropEvent: Function1<*, *>) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?, target: Any?) {
        val source = AppUtils.getDragItemState(event as f0.b_2) ?: return
        (onDragAndDropEvent as (Any?) -> Any?).invoke(DragLeftTarget(source, target as DropTarget))
    }
}
