// Stands in for a cancellable continuation under a made-up name; resumes a kotlinx.coroutines one in place.
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi

class SuspendedTask(@JvmField val continuation: CancellableContinuation<Unit>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun resumeDirectly(scope: ExecutorScope, value: Unit) {
        with(continuation) { scope.dispatcher.resumeUndispatched(value) }
    }
}
