package app.page.lambdas

import Q.a0_2
import app.dragevent.DragEnded

/** Kind 2, the end of a drag session: auto-scroll is switched off and DragEnded is reported. */
class StateCallbackLambda(
    private val kind: Int,
    private val autoScrollEnabledState: a0_2<*>,
    private val onDragAndDropEvent: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (autoScrollEnabledState as a0_2<Any?>).value = false
        (onDragAndDropEvent as (Any?) -> Any?).invoke(DragEnded)
    }
}
