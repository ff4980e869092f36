/*
 * Collects the repository's trending results and writes each emitted list into the view model's
 * state. The class also acts as a two-argument function, so it can be started as a coroutine body:
 * the second argument is the continuation and the first is ignored.
 */
package search

import app.ui.createDefaultMessageEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class TrendingLoader(val viewModel: SearchViewModel) : (Any?, Any?) -> Any? {
    /** The form the search screen launches in the view model's scope: (view model, completion). */
    constructor(viewModel: SearchViewModel, completion: Any?) : this(viewModel)

    /**
     * Each emission replaces trendingItems wholesale; the call returns only when collection ends.
     */
    suspend operator fun invoke() {
        viewModel.trendingRepository.getTrending().createDefaultMessageEntry("Error loading trending searches").collect { trending ->
            viewModel.state.updateState { it.copy(trendingItems = trending) }
        }
    }

    /**
     * The second argument must be a Continuation or the cast throws; the suspend body starts on
     * the caller's thread and returns either its result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { this@TrendingLoader.invoke() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
