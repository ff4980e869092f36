package app.desktop

import kotlinx.coroutines.flow.StateFlow

suspend fun DesktopRepository.desktopStateCoroutine(): StateFlow<DesktopGridState> {
    // Runs before desktopGridState is returned. Its own return value is not used.
    loadDesktopState()
    return desktopGridState
}
