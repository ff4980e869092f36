/*
 * Moves an item, found by id in the loaded pages or dock, into its target page or dock with span
 * as its new grid position, then publishes the rebuilt desktop. Whether or not the item was found,
 * its rows are then deleted from both stores. It is inserted again using the config from
 * addNewPage(target), and the desktop is reloaded with the sync flag.
 */
package app.desktop

import app.loader.loadDesktop
import app.desktop.model.Desktop
import app.desktop.model.DesktopAppItem
import app.desktop.model.PageInfo as DesktopItem
import app.desktop.model.DesktopPage
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.Dock
import app.desktop.mapping.toItemGrid
import app.desktop.model.Page
import app.logging.Logger2
import target.DesktopTarget as Placement

suspend fun DesktopRepository.resizeDesktopItem(
    timestamp: Long,
    span: Pair<Int, Int>,
    target: Placement,
    sync: Boolean
) {
    val currentState = appsInfoFlow.value
    if (currentState is LoadedState) {
        val desktop = currentState.desktop
        
        val allItems = desktop.pages.flatMap { it.items }
        val item = allItems.firstOrNull { it.id == timestamp }
            ?: desktop.dock.items.firstOrNull { it.id == timestamp }
            
        if (item == null) {
            Logger2.log("Item id: $timestamp is not found within the currentDesktop: $currentState")
            // Fallthrough to persist change to SQLite below
        } else {
            // The when is an expression, so these two branches must cover every item type.
            val updatedItem = when (item) {
                is DesktopAppItem -> item.copy(gridPos = span)
                is DesktopWidgetItem -> item.copy(gridPos = span)
            }
            
            val newPages = desktop.pages.map { page ->
                val pageItems = buildSet<DesktopItem> {
                    // The old item is matched by equality and removed from every page; the updated
                    // copy is added only to the page whose id equals the target's.
                    addAll(page.items.filter { it != item })
                    if (target is Page && target.id == page.id) {
                        add(updatedItem)
                    }
                }
                
                // Sorting compares the row (second) before the column (first), so positions (3,0)
                // and (0,1) end up ordered as (3,0) then (0,1).
                page.withItems(
                    pageItems.sortedWith(compareBy<DesktopItem>({ it.gridPos.second }, { it.gridPos.first }))
                )
            }
            
            val dockItems = buildSet<DesktopItem> {
                addAll(desktop.dock.items.filter { it != item })
                // If the target id matches neither a page nor the dock, the updated item appears
                // nowhere in the published state.
                if (target is Dock && target.id == desktop.dock.id) {
                    add(updatedItem)
                }
            }
            
            val newDockList = dockItems.sortedWith(
                compareBy<DesktopItem>({ it.gridPos.second }, { it.gridPos.first })
            )
            
            val newDesktop = desktop.copy(pages = newPages, dock = desktop.dock.copy(items = newDockList,
                gridRepresentation = toItemGrid(newDockList, desktop.dock.gridType.columns, desktop.dock.gridType.rows)))
            
            appsInfoFlow.value = LoadedState(newDesktop, currentState.homeStyleConfig)
        }
    }
    
    // Persist deletion of old item
    val dockStore = database.desktopStore()
    // Rows are looked up by id in both stores, since the item may sit on a page or in the dock.
    dockStore.deleteItems(dockStore.loadDockItems(longArrayOf(timestamp)))
    
    val pageStore = database.desktopStore2()
    pageStore.deleteItems(pageStore.findPageItemsByItemIds(longArrayOf(timestamp)))
    
    // Insert the item at its target placement
    val config = addNewPage(target)
    insertDesktopItem(timestamp, span, config)
    
    loadDesktop(sync)
}
