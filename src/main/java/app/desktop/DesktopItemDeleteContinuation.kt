package app.desktop

import app.db.DbUtil
import kotlinx.coroutines.withContext

suspend fun DesktopRepository.deleteDesktopItem(timestamp: Long, sync: Boolean) {
    // The in-memory state is cleared first, and then the stored row is deleted.
    withContext(dispatcherFactory.io) {
        removeDesktopItem(timestamp)
    }
    val desktopStore = database.desktopItemStore()
    desktopStore.deleteItems(desktopStore.getItemsByIds(longArrayOf(timestamp)))
    DbUtil.refreshDesktopData(this, sync)
}
