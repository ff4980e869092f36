package app.errors

import error.ClassifiedError
import logging.Logger2

/**
 * Reports a failure the user can recover from. The retry action is what a retry runs.
 */
object ErrorReporter {
    @Volatile
    var retryAction: (suspend () -> Unit)? = null

    fun report(error: ClassifiedError, message: String, retry: suspend () -> Unit) {
        Logger2.instance.error(error, message)
        retryAction = retry
    }
}
