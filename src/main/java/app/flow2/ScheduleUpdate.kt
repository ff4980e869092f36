package app.flow2

import app.desktop.DesktopItemDeleteContinuation
import app.launcher.RemoveDesktopItemDto
import kotlinx.coroutines.withContext

internal class ScheduleUpdate(
    private val viewModel: DesktopViewModel,
    private val request: RemoveDesktopItemDto,
    private val animate: Boolean
) {
    suspend operator fun invoke() {
        val repository = viewModel.desktopRepository
        val itemId = request.desktopItemId
        // The delete runs on the repository's IO dispatcher, and invoke suspends until it
        // finishes.
        withContext(repository.dispatcherFactory.ioDispatcher) {
            DesktopItemDeleteContinuation(
                repository,
                itemId,
                animate
            ).run()
        }
    }

}
