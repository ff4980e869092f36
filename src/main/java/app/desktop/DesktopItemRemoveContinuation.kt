package app.desktop

import app.desktop.model.Desktop
import app.desktop.model.DesktopItem
import app.desktop.model.DesktopPage
import app.desktop.model.HomeStyleConfig

/**
 * Drops every item with this id from all pages and from the dock. It does nothing unless the state
 * is loaded.
 */
suspend fun DesktopRepository.removeDesktopItem(id: Long) {
    val currentState = appsInfoFlow.value
    if (currentState is DesktopStateLoaded) {
        val desktop = currentState.desktop
        
        val newPages = desktop.pages.map { page ->
            val items = buildSet<DesktopItem> {
                addAll(page.items.filter { it.getTimestamp() != id })
            }
            DesktopPage.withItems(
                page,
                items.sortedWith(compareBy<DesktopItem>({ it.span.second }, { it.span.first }))
            )
        }
        
        val dockItems = buildSet<DesktopItem> {
            addAll(desktop.homeStyleConfig.items.filter { it.getTimestamp() != id })
        }
        
        // The remaining items are re-sorted by span.second, then span.first, the same order the
        // pages use.
        val sortedDock = dockItems.sortedWith(compareBy<DesktopItem>({ it.span.second }, { it.span.first }))
        
        val newDesktop = Desktop.copy(desktop, newPages, 
            HomeStyleConfig.copy(desktop.homeStyleConfig, sortedDock))
            
        appsInfoFlow.value = DesktopStateLoaded(newDesktop, currentState.homeStyleConfig)
    }
}
