package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** One step of a request to a remote API, as the cards show it. */
sealed interface NetworkResult

/** The request is under way. */
data object RefreshState : NetworkResult

/** The API answered with [data]. */
data class StateHolder<T>(val data: T) : NetworkResult

/** The API answered with nothing to show (an HTTP error or an empty body). */
data object EmptyState : NetworkResult

/** The request failed before an answer came, e.g. with no connection. */
data class ErrorState(val error: Throwable) : NetworkResult

/**
 * Runs [request] on the IO dispatcher: RefreshState first, then StateHolder with its result,
 * EmptyState for a null result, or ErrorState when it throws.
 */
fun <T> NetworkDataSource.fetch(request: suspend () -> T?): Flow<NetworkResult> = flow {
    emit(RefreshState)
    emit(request()?.let { StateHolder(it) } ?: EmptyState)
}.catch { emit(ErrorState(it)) }.flowOn(dispatcherFactory.io)
