package app.ui

import kotlinx.coroutines.flow.Flow

/**
 * Ends the flow quietly on failure: the error goes to ThrowableHandler with [errorMessage], which
 * logs it, and collectors keep what they already received (ComposeSupport.wrapWithDefaultMessage).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.createDefaultMessageEntry(errorMessage: String): Flow<T> =
    ComposeSupport.wrapWithDefaultMessage(this as Flow<Any?>, errorMessage) as Flow<T>
