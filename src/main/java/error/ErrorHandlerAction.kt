package error

import kotlin.coroutines.Continuation

/**
 * The handler a collector gives ThrowableHandler for a recoverable error, chosen by [kind]. Kind 2, the
 * resource collector's, has nothing more to do: ThrowableHandler has logged the error and the failed state
 * goes on downstream.
 */
class ErrorHandlerAction(private val kind: Int, continuation: Continuation<*>?) : suspend (ClassifiedError) -> Unit {
    override suspend fun invoke(error: ClassifiedError) {}
}
