// Stands in for the coroutine library's parallelism-limited dispatcher under a made-up name: its task queue
// and the dispatcher its worker runs on.
package app.coroutines.limited

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue

class LimitedQueue(@JvmField val dispatcher: CoroutineDispatcher) {
    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun add(task: Runnable) = tasks.add(task)

    fun pollTask(): Runnable? = tasks.poll()
}
