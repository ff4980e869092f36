package app.loader

import app.desktop.DesktopRepository
import app.desktop.activeDesktopLoadCoroutine
import kotlinx.coroutines.coroutineScope

/**
 * Loads the active desktop for the home screen through activeDesktopLoadCoroutine; the stored
 * items' pruning it starts is awaited before this returns. forceRefresh queries the apps and
 * widgets again instead of taking the repositories' cached lists.
 */
suspend fun DesktopRepository.loadDesktop(forceRefresh: Boolean = false) {
    coroutineScope { activeDesktopLoadCoroutine(this, forceRefresh, null) }
}
