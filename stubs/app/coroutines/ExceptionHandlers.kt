// Stands in for the coroutine library's exception hand-off under a made-up name: the context's
// CoroutineExceptionHandler takes the exception, else the thread's uncaught-exception handler does.
package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object ExceptionHandlers {
    @JvmStatic
    fun handle(exception: Throwable, context: CoroutineContext) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }
}
