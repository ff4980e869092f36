package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine dispatchers handed to repositories by DI, so work runs on the pool its kind needs.
 */
class DispatcherFactory {
    val io: CoroutineDispatcher = Dispatchers.IO
    val default: CoroutineDispatcher = Dispatchers.Default
    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
}
