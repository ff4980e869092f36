/*
 * Drops the item from the in-memory desktop on the IO dispatcher, passes its loaded store rows to
 * insertItems, then reloads the desktop.
 */
package app.desktop

import app.loader.loadDesktop
import kotlinx.coroutines.withContext

suspend fun DesktopRepository.deleteDesktopItem(timestamp: Long, sync: Boolean) {
    withContext(dispatcherFactory.io) {
        removeDesktopItem(timestamp)
    }
    val desktopStore = database.httpRequestBuilder()
    desktopStore.insertItems(desktopStore.loadItemsByIds(longArrayOf(timestamp)))
    loadDesktop(sync)
}
