/*
 * Deletes one desktop item by its id on the repository's IO dispatcher and passes the animate flag
 * through to deleteDesktopItem.
 */
package app.flow2

import app.desktop.deleteDesktopItem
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
        // The caller suspends until the deletion has returned.
        withContext(repository.dispatcherFactory.io) {
            repository.deleteDesktopItem(itemId, animate)
        }
    }

}
