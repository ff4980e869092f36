/*
 * Turns any throwable into a ClassifiedError and decides from its reason whether to report it. An
 * existing ClassifiedError is reused, ExpectedCancellationException becomes EXPECTED_CANCELLATION,
 * and anything else becomes UNKNOWN. Recoverable reasons are logged as errors, passed to the
 * handler and returned.
 */
package error

import com.yahoo.launcher.data.common.error.ExpectedCancellationException
import logging.Logger2

object ThrowableHandler {

    suspend fun handleError(
        throwable: Throwable,
        message: String?,
        handler: suspend (ClassifiedError) -> Unit
    ): ClassifiedError? {
        val error = when (throwable) {
            is ClassifiedError -> throwable
            is ExpectedCancellationException -> ClassifiedError(
                ErrorReason.EXPECTED_CANCELLATION,
                throwable
            )
            else -> ClassifiedError(ErrorReason.UNKNOWN, throwable)
        }
        if (error.reason.isRecoverable) {
            Logger2.logger.error(throwable, "%s %s", message, throwable.message.orEmpty())
            handler(error)
            return error
        } else {
            // Reasons that are not recoverable are only logged as warnings; the handler is not
            // called, and null is returned.
            Logger2.logger.warn(throwable, message.orEmpty(), throwable.message.orEmpty())
            return null
        }
    }
}
