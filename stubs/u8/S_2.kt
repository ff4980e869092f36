// Stands in for kotlinx.coroutines' executor-backed dispatcher under its obfuscated name (u8.S_2):
// dispatches onto the executor it wraps, handing on to kotlinx.coroutines' asCoroutineDispatcher.
package u8

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class S_2(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    private val dispatcher = executor.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    override fun close() {
        (executor as? java.util.concurrent.ExecutorService)?.shutdown()
    }
}
