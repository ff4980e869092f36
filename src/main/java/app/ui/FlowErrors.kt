package app.ui

import error.ThrowableHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Ends the flow quietly on failure: the error goes to ThrowableHandler with [errorMessage], which
 * logs it, and collectors keep what they already received.
 */
fun <T> Flow<T>.createDefaultMessageEntry(errorMessage: String): Flow<T> =
    catch { ThrowableHandler.handleError(it, errorMessage) {} }
