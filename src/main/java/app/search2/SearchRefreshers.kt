package app.search2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The search screen's on-resume refresh of its recommended apps, launched with the view model's scope. */
class SearchRefresher(private val viewModel: SearchAppsViewModel, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.refreshSearch() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The search screen's on-resume reload of the desktop, launched beside [SearchRefresher]. */
class DesktopRefresher(private val viewModel: SearchAppsViewModel, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.refreshDesktop() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
