// Stands in for the coroutine library's dispatch helpers under a made-up name; hands on to the dispatcher.
package app.coroutines.limited

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext

object SequenceHolder {
    @JvmStatic
    fun needsDispatch(dispatcher: CoroutineDispatcher, queue: LimitedQueue): Boolean =
        dispatcher.isDispatchNeeded(EmptyCoroutineContext)

    @JvmStatic
    fun dispatch(dispatcher: CoroutineDispatcher, queue: LimitedQueue, worker: Runnable) =
        dispatcher.dispatch(EmptyCoroutineContext, worker)
}
