package app.desktop.home

import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.resetDrawerItems() {
    val repository = drawerRepository
    // Runs the reset on the repository's own io dispatcher, off the caller's thread.
    withContext(repository.dispatchers.io) {
        repository.resetDrawer()
    }
}
