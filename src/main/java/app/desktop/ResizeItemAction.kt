/*
 * Moves and resizes one desktop item by id, first in the in-memory state published through
 * appsInfoFlow and then in the stored entities. The live update runs only when that state is
 * loaded; it copies the item with the new cell and spans, substitutes it wherever the id appears,
 * and publishes a new loaded state. The stored update writes the spans to the item entity. It
 * writes the position to the page-item or dock-item row chosen by itemType, then calls loadDesktop
 * with the animate flag.
 */
package app.desktop

import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.Dock
import app.desktop.model.NewPage
import app.desktop.model.Page
import app.icon.GridPosition
import app.icon.GridSize
import app.desktop.LoadedState as DesktopStateLoaded
import app.loader.loadDesktop
import app.logging.Logger2
import target.DesktopTarget as PageOrDockItem

/**
 * Purpose, update the desktop items and the corresponding items Entity
 */
class ResizeItemAction(
    private val repository: DesktopRepository,
    private val itemId: Long,
    private val cell: GridPosition,
    private val size: GridSize,
    private val itemType: PageOrDockItem,
    private val animate: Boolean,
) {
    suspend operator fun invoke() {
        // Update Desktop live state
        val state = repository.appsInfoFlow.value
        if (state is DesktopStateLoaded) {
            val desktop = state.desktop
            val itemToBeResized = run {
                val allItems = desktop.pages.flatMap { it.items } + desktop.dock.items
                // Items are matched by their id. Pages are
                // searched before the dock, and the first match wins.
                allItems.firstOrNull { it.id == itemId }
            }

            // A missing item is only logged; the stored update below still runs.
            if (itemToBeResized == null) {
                Logger2.log("Item id: $itemId is not found within the currentDesktop: $state")
            } else {
                // Grid position is stored as (column, row); e.g. cell col 2 row 3 with size col 2
                // row 1 gives gridPos (2, 3), columnSpan 2 and rowSpan 1.
                val newAppItem = when(itemToBeResized) {
                    is DesktopAppItem -> itemToBeResized.copy(gridPos = Pair(cell.col, cell.row), columnSpan = size.col, rowSpan = size.row)
                    is DesktopWidgetItem -> itemToBeResized.copy(gridPos = Pair(cell.col, cell.row), columnSpan = size.col, rowSpan = size.row)
                }

                // Items with a matching id are replaced in every page and in the dock, so
                // the caller does not need to know which container holds the item.
                val updatedPages = desktop.pages.map { page ->
                    val updatedItems = page.items.map { item ->
                        if (item.id == newAppItem.id) newAppItem else item
                    }
                    page.withItems(updatedItems)
                }
                val updatedDockItems = desktop.dock.items.map { item ->
                    if (item.id == newAppItem.id) newAppItem else item
                }
                val updatedDock = desktop.dock.copy(items = updatedDockItems)
                val updatedDesktop = desktop.copy(pages = updatedPages, dock = updatedDock)
                // The previous homeStyleConfig is carried over unchanged; only the desktop is
                // replaced.
                repository.appsInfoFlow.value = DesktopStateLoaded(updatedDesktop, state.homeStyleConfig)
            }
        }

        // Update DB
        val itemToBeResized = itemsDbEntity()
        // Only the spans live on the item entity; the grid position is written to the page-item or
        // dock-item row below.
        val newDesktopItemEntity = itemToBeResized.copy(
            columnSpan = size.col, rowSpan = size.row)
        repository.database.httpRequestBuilder().update(listOf(newDesktopItemEntity))

        when (itemType) {
            is Page -> {
                // Only the first page-item row for the id is rewritten with the new column and
                // row; if none exists, nothing is written.
                val targetPageItem = repository.database.desktopStore2()
                    .findPageItemsByItemIds(longArrayOf(itemId)).firstOrNull() as DesktopPageItemEntity?
                targetPageItem?.let { pageItem ->
                    repository.database.desktopStore2()
                        .insertAll(listOf(pageItem.copy(
                            posInGridColumn = cell.col,
                            posInGridRow = cell.row)))
                }
            }
            is Dock -> {
                // Same handling for the dock: the first matching dock row gets the new position,
                // and no row means no write.
                val targetDockItem = repository.database.desktopStore()
                    .loadDockItems(longArrayOf(itemId)).firstOrNull()
                targetDockItem?.let { dockItem ->
                    repository.database.desktopStore()
                        .saveAll(listOf(dockItem.copy(
                            posInGridColumn = cell.col,
                            posInGridRow = cell.row)))
                }
            }
            is NewPage -> Logger2.log("Item resize cannot happen on a NewPage!")
        }
        // Runs after every branch, including NewPage, so the reload follows the span update even
        // when no position is written.
        repository.loadDesktop(animate)
    }

    /**
     * first() throws NoSuchElementException when no entity has itemId, which stops invoke before
     * any stored write.
     */
    private fun itemsDbEntity(): DesktopItemEntity = repository.database.httpRequestBuilder()
        .loadItemsByIds(longArrayOf(itemId))
        .first()
}
