package app.compose

import source.SourceProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun suspendCall(
    sourceProvider: SourceProvider
) {
    // Suspends until the provider's refresh returns; the sheet runs it in its own scope.
    sourceProvider.refresh()
}

/** suspendCall as the launched block DispatchingAction builds (the continuation slot is always null). */
class SuspendCallLambda(
    private val sourceProvider: SourceProvider,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = suspendCall(sourceProvider)
}
