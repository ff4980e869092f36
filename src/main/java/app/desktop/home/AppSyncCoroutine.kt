/*
 * Reloads the desktop on the repository's I/O dispatcher and suspends until it finishes.
 */
package app.desktop.home

import app.loader.loadDesktop
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.resetDrawerItems() {
    val repository = desktopRepository
    withContext(repository.dispatcherFactory.io) {
        repository.loadDesktop(true)
    }
}
