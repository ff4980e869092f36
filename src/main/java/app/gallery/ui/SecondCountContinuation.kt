package app.gallery.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The widget drawer's reload as a launchable block: loads the widgets from the system again. */
class SecondCountContinuation(private val viewModel: WidgetDrawerViewModel, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.refreshWidgets() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
