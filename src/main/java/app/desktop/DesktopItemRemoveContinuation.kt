/*
 * Removes every entry with the given id from all pages and from the dock of a loaded desktop, then
 * publishes the result as a new LoadedState; any other state is left untouched. Each page and the
 * dock have their items re-sorted and their grid representation rebuilt.
 */
package app.desktop

import app.desktop.model.Desktop
import app.desktop.model.PageInfo
import app.desktop.model.DesktopPage
import app.desktop.mapping.toItemGrid

suspend fun DesktopRepository.removeDesktopItem(id: Long) {
    val currentState = appsInfoFlow.value
    if (currentState is LoadedState) {
        val desktop = currentState.desktop
        
        val newPages = desktop.pages.map { page ->
            val items = buildSet<PageInfo> {
                // Collecting into a set merges equal items into one before sorting.
                addAll(page.items.filter { it.id != id })
            }
            val sortedItems = items.sortedWith(compareBy<PageInfo>({ it.gridPos.second }, { it.gridPos.first }))
            // Pages are laid out with the desktop's grid size, while the dock below uses its own
            // grid type.
            page.copy(items = sortedItems, gridRepresentation = toItemGrid(sortedItems, desktop.gridType.columns, desktop.gridType.rows))
        }
        
        val dockItems = buildSet<PageInfo> {
            addAll(desktop.dock.items.filter { it.id != id })
        }
        
        // The remaining items are re-sorted by grid row, then column, the same order the
        // pages use.
        val sortedDock = dockItems.sortedWith(compareBy<PageInfo>({ it.gridPos.second }, { it.gridPos.first }))
        
        val newDesktop = desktop.copy(pages = newPages, dock = desktop.dock.copy(items = sortedDock,
            gridRepresentation = toItemGrid(sortedDock, desktop.dock.gridType.columns, desktop.dock.gridType.rows)))
            
        appsInfoFlow.value = LoadedState(newDesktop, currentState.homeStyleConfig)
    }
}
