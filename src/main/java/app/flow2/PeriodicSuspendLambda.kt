package app.flow2

import app.loader.loadDesktop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import target.DesktopTarget

/**
 * The MOVE_DESKTOP_ITEM job: the item leaves its page or dock cell and takes [position] at
 * [location]; a NewPage location gets its page first. The desktop is then reloaded, forced when a
 * load was cancelled for this job.
 */
internal class PeriodicSuspendLambda(
    private val viewModel: DesktopViewModel,
    private val itemId: Long,
    private val position: Pair<Int, Int>,
    private val location: DesktopTarget,
    private val isActiveJobReplaced: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.desktopRepository
        withContext(repository.dispatcherFactory.io) {
            val pageItems = repository.database.desktopStore2()
            pageItems.deleteItems(pageItems.findPageItemsByItemIds(longArrayOf(itemId)))
            val dockItems = repository.database.desktopStore()
            dockItems.deleteItems(dockItems.loadDockItems(longArrayOf(itemId)))
            repository.insertDesktopItem(itemId, position, repository.addNewPage(location))
            repository.loadDesktop(isActiveJobReplaced)
        }
    }
}
