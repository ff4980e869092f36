package app.desktop

import app.db.DbUtil
import app.desktop.model.Desktop
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopItem
import app.desktop.model.DesktopPage
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.Dock
import app.desktop.model.HomeStyleConfig
import app.desktop.model.Page
import app.logging.Logger2
import app.placement.Placement

/**
 * Pages are searched before the dock, so if a timestamp appears in both, the page copy is the one
 * resized.
 */
suspend fun DesktopRepository.resizeDesktopItem(
    timestamp: Long,
    span: Pair<Int, Int>,
    target: Placement,
    sync: Boolean
) {
    val currentState = appsInfoFlow.value
    if (currentState is DesktopStateLoaded) {
        val desktop = currentState.desktop
        
        val allItems = desktop.pages.flatMap { it.items }
        val item = allItems.firstOrNull { it.getTimestamp() == timestamp }
            ?: desktop.homeStyleConfig.items.firstOrNull { it.getTimestamp() == timestamp }
            
        if (item == null) {
            Logger2.log("Item id: $timestamp is not found within the currentDesktop: $currentState")
            // Fallthrough to persist change to SQLite below
        } else {
            val updatedItem = when (item) {
                is DesktopAppItem -> item.copy(span = span)
                is DesktopWidgetItem -> item.copy(span = span)
            }
            
            val newPages = desktop.pages.map { page ->
                val pageItems = buildSet<DesktopItem> {
                    // The item is dropped from every page and re-added only on the page matching a
                    // Page target, so a resize can also move it.
                    addAll(page.items.filter { it != item })
                    if (target is Page && target.id == page.pageId) {
                        add(updatedItem)
                    }
                }
                
                DesktopPage.withItems(
                    page,
                    pageItems.sortedWith(compareBy<DesktopItem>({ it.span.second }, { it.span.first }))
                )
            }
            
            val dockItems = buildSet<DesktopItem> {
                addAll(desktop.homeStyleConfig.items.filter { it != item })
                // The dock follows the same rule: only a Dock target with this dock's id gets the
                // item back.
                if (target is Dock && target.id == desktop.homeStyleConfig.id) {
                    add(updatedItem)
                }
            }
            
            val newDockList = dockItems.sortedWith(
                compareBy<DesktopItem>({ it.span.second }, { it.span.first })
            )
            
            val newDesktop = Desktop.copy(desktop, newPages,
                HomeStyleConfig.copy(desktop.homeStyleConfig, newDockList))
            
            appsInfoFlow.value = DesktopStateLoaded(newDesktop, currentState.homeStyleConfig)
        }
    }
    
    // Persist deletion of old item
    val dockStore = database.dockStore()
    // This runs even when the state is not loaded or the item was not found. The old row is
    // deleted from both stores because the target may be in a different one.
    dockStore.deleteItems(dockStore.getItemsByIds(longArrayOf(timestamp)))
    
    val pageStore = database.pageStore()
    pageStore.deleteItems(pageStore.getItemsByIds(longArrayOf(timestamp)))
    
    // Insert the item at its target placement
    val config = DesktopRepository.buildDesktopConfig(this, target)
    insertDesktopItem(timestamp, span, config)
    
    DbUtil.refreshDesktopData(this, sync)
}
