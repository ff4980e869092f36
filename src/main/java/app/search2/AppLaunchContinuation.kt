package app.search2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Records a tapped search result's launch, launched in the view model's scope beside the launch itself. */
class AppLaunchContinuation(
    private val viewModel: SearchAppsViewModel,
    private val app: SearchAppItem.App,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.recordLaunch(app.launchEvent) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
