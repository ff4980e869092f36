package app.loader

import app.desktop.DesktopRepository
import app.desktop.loadDesktopItems
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.widget.state.loadWidgets
import kotlinx.coroutines.withContext

/**
 * Reads the active desktop with its pages and dock and publishes it through buildDesktopState,
 * with the installed apps and widgets its items refer to, then prunes the items whose app or
 * widget is gone. Nothing is published while the page grid has not been measured
 * (loadDesktopState gives null) or no desktop is active. forceRefresh queries the apps and
 * widgets again instead of taking the repositories' cached lists.
 */
suspend fun DesktopRepository.loadDesktop(forceRefresh: Boolean = false) {
    withContext(dispatcherFactory.io) {
        @Suppress("UNCHECKED_CAST")
        val desktops = database.desktopStore2().loadActiveDesktops()
            as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity?>>>
        val desktop = desktops.keys.firstOrNull() ?: return@withContext
        val homeStyleConfig = loadDesktopState() ?: return@withContext
        // Pages and docks without items come back with null item rows; those rows are dropped
        val pagesWithItems = desktops.getValue(desktop).mapValues { (_, items) ->
            items.filterValues { it != null }.mapValues { it.value!! }
        }
        val dockWithItems = database.desktopStore().loadDesktopLayout().getOrDefault(desktop, emptyMap())
            .mapValues { (_, items) -> items.filterValues { it != null }.mapValues { it.value!! } }
        val apps = appsRepository.loadApps(forceRefresh)
        val widgets = widgetsRepository.loadWidgets(forceRefresh)
        buildDesktopState(homeStyleConfig, desktop, pagesWithItems, dockWithItems, apps, widgets, null)
        // Then the stored items whose app or widget is gone are pruned
        loadDesktopItems(apps, widgets)
    }
}
