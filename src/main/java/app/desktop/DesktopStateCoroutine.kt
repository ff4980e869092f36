/*
 * Calls loadDesktopState and discards its result, then returns the repository's desktopGridState
 * flow.
 */
package app.desktop

import app.desktop.model.HomeStyleConfig
import kotlinx.coroutines.flow.StateFlow

suspend fun DesktopRepository.desktopStateCoroutine(): StateFlow<HomeStyleConfig?> {
    loadDesktopState()
    return desktopGridState
}
