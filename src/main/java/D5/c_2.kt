package D5

import error.ThrowableHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * An R8-merged flow (kind 0 is the only one the code builds): [source]'s values, and on failure the
 * error handed to ThrowableHandler with [message], which logs it; the flow then ends quietly and
 * collectors keep what they already received.
 */
class c_2(@JvmField val kind: Int, @JvmField val source: Flow<Any?>, @JvmField val message: String) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.catch { ThrowableHandler.handleError(it, message) {} }.collect(collector)
    }
}
