package app.compose

import source.SourceProvider

suspend fun suspendCall(
    sourceProvider: SourceProvider
) {
    // Suspends until the provider's refresh returns; the sheet runs it in its own scope.
    sourceProvider.refresh()
}
