/*
 * Runs a ResizeItemAction against the desktop repository on that repository's IO dispatcher. It
 * passes the duration, target position, source size, cursor and enabled flag through unchanged.
 */
package app.flow2

import target.DesktopTarget as GridCursor
import kotlinx.coroutines.CoroutineScope
import app.icon.GridPosition
import app.icon.GridSize
import app.desktop.ResizeItemAction
import kotlinx.coroutines.withContext

internal class RefreshLayout(
    private val viewModel: DesktopViewModel,
    private val duration: Long,
    private val target: GridPosition,
    private val source: GridSize,
    private val cursor: GridCursor,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.desktopRepository
        // withContext moves the repository work onto the IO dispatcher and suspends the caller
        // until the resize finishes.
        withContext(repository.dispatcherFactory.io) {
            // A new action is built and invoked at once, and nothing is kept between calls.
            ResizeItemAction(
                repository,
                duration,
                target,
                source,
                cursor,
                enabled
            )()
        }
    }
}
