package app.desktop

import app.desktop.entity.DesktopItemEntity
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopWidgetItem
import app.desktop.model.Dock
import app.desktop.model.NewPage
import app.desktop.model.Page
import app.icon.GridPosition
import app.icon.GridSize
import app.coroutine.DesktopStateLoaded
import app.logging.Logger2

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
        // When the desktop is not loaded, the in-memory state is left as is, but the database
        // below is still updated.
        if (state is DesktopStateLoaded) {
            val desktop = state.desktop
            val itemToBeResized = run {
                val allItems = desktop.pages.flatMap { it.items } + desktop.dock.items
                // Items are matched by timestamp, which serves as the item id here. Pages are
                // searched before the dock, and the first match wins.
                allItems.firstOrNull { it.timestamp == itemId }
            }

            if (itemToBeResized == null) {
                Logger2.log("Item id: $itemId is not found within the currentDesktop: $state")
            } else {
                val newAppItem = when(itemToBeResized) {
                    is DesktopAppItem -> itemToBeResized.copy(cell = Pair(cell.x, cell.y), width = size.width, height = size.height)
                    is DesktopWidgetItem -> itemToBeResized.copy(cell = Pair(cell.x, cell.y), width = size.width, height = size.height)
                }

                // Items with a matching timestamp are replaced in every page and in the dock, so
                // the caller does not need to know which container holds the item.
                val updatedPages = desktop.pages.map { page ->
                    val updatedItems = page.items.map { item ->
                        if (item.timestamp == newAppItem.timestamp) newAppItem else item
                    }
                    page.withItems(updatedItems)
                }
                val updatedDockItems = desktop.dock.items.map { item ->
                    if (item.timestamp == newAppItem.timestamp) newAppItem else item
                }
                val updatedDock = desktop.dock.copy(items = updatedDockItems)
                val updatedDesktop = desktop.copy(pages = updatedPages, dock = updatedDock)
                repository.appsInfoFlow.value = DesktopStateLoaded(updatedDesktop, state.homeStyleConfig)
            }
        }

        // Update DB
        val itemToBeResized = itemsDbEntity()
        // Only the size is stored on the item entity. The cell goes to the page or dock row below.
        val newDesktopItemEntity = itemToBeResized.copy(
            width = size.width, height = size.height)
        repository.database.desktopItemDao().update(listOf(newDesktopItemEntity))

        // If no page or dock row exists for the item, the position update is skipped without any
        // log.
        when (itemType) {
            is Page -> {
                val targetPageItem = repository.database.desktopPageItemDao()
                    .getByItemIds(itemId).firstOrNull()
                targetPageItem?.let { pageItem ->
                    repository.database.desktopPageItemDao()
                        .update(listOf(pageItem.copy(
                            pageGridX = cell.x,
                            pageGridY = cell.y)))
                }
            }
            is Dock -> {
                val targetDockItem = repository.database.desktopDockItemDao()
                    .getByItemIds(itemId).firstOrNull()
                targetDockItem?.let { dockItem ->
                    repository.database.desktopDockItemDao()
                        .update(listOf(dockItem.copy(
                            pageGridX = cell.x,
                            pageGridY = cell.y)))
                }
            }
            is NewPage -> Logger2.log("Item resize cannot happen on a NewPage!")
        }
        // Runs after all database writes, so the sync sees the new size and position.
        syncDesktop(repository, animate)
    }

    /**
     * first() throws if no entity has this id, which aborts the action after the in-memory state
     * has already been changed.
     */
    private fun itemsDbEntity(): DesktopItemEntity = repository.database.desktopItemDao()
        .getByIds(itemId)
        .first()
}
