package app.grid.lambdas

import app.dragevent.DragStarted
import app.util4.AppUtils

/** Kind 7, a drag session starting over a page: a desktop drag's payload is reported as DragStarted. */
class CallbackLambda(private val kind: Int, private val onDragAndDropEvent: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) {
        val source = AppUtils.getDragItemState(event as f0.b_2) ?: return
        (onDragAndDropEvent as (Any?) -> Any?).invoke(DragStarted(source))
    }
}
