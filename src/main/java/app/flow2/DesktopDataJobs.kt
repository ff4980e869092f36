package app.flow2

import app.desktop.replaceDesktopLayout
import app.loader.loadDesktop
import kotlinx.coroutines.withContext

/**
 * The desktop data jobs DesktopViewModel queues by name. Like ScheduleUpdate and RefreshLayout they
 * run the repository's work on its IO dispatcher and suspend until it ends.
 */

/** LOAD_ACTIVE_DESKTOP_AND_GRID_DATA: loads the active desktop into the repository's state. */
internal suspend fun refreshSuspendLambda(viewModel: DesktopViewModel) {
    val repository = viewModel.desktopRepository
    withContext(repository.dispatcherFactory.io) { repository.loadDesktop() }
}

/**
 * TRIM_EMPTY_PAGES: drops the desktop's pages without items and renumbers the rest; the reload
 * after it is forced when a load was cancelled for it.
 */
internal suspend fun trimEmptyPages(viewModel: DesktopViewModel, desktopId: Long, forceRefresh: Boolean) {
    val repository = viewModel.desktopRepository
    withContext(repository.dispatcherFactory.io) { repository.replaceDesktopLayout(desktopId, forceRefresh) }
}

/** Leaving edit mode ends any resize still in progress. */
internal suspend fun onEditModeExitedCoroutine(viewModel: DesktopViewModel) {
    viewModel.gridResizeDelegate.reset()
}
