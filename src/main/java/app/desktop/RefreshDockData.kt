/*
 * Syncs dock rows with the current widget map and app list. Rows for items to place and rows for
 * items to drop are written in a single insert on the io dispatcher, followed by
 * insert_if_not_exists.
 */
package app.desktop

import app.desktop.entity.DesktopItemEntity
import app.installedapps.AppListState
import app.widget.state.DomainWidgetMap
import kotlinx.coroutines.withContext

suspend fun DesktopRepository.refreshDockData(widgetMap: DomainWidgetMap, allApps: AppListState) {
    // Builds one row per widget-map entry whose index resolves in resizeType, whose gridItemId is
    // non-negative and that matches a mapped app. The resolved position becomes spanX, so an
    // indexOf of 3 gives spanX 3.
    fun moveDockItems(
        resizeType: ResizeType,
        mappedAppsMap: Map<Long, MappedApp>
    ) = widgetMap.entries.mapNotNull { (index, item) ->
        val indexOf = resizeType.indexOf(index)
        if (indexOf < 0) return@mapNotNull null
        val gridItemId = item.gridItemId
        if (gridItemId < 0) return@mapNotNull null
        mappedAppsMap[gridItemId] ?: return@mapNotNull null
        DesktopItemEntity(
            displayDockId = -2,
            spanX = indexOf,
            spanY = 1,
            gridItemId = gridItemId,
            type = item.type.type,
        )
    }

    // Picks dock entries whose key is absent from the resize keys or whose package is no longer
    // added. Each one is mapped to the widget-map entry at the same index with gridId ≥ 0 and
    // written with spanX 0 and a negated gridItemId, so 12 becomes -12.
    fun removeDockItems(indexOf: ResizeType) = dockItems.entries
        .filter { (key, value) -> key !in indexOf.keys
                || value.value.asPackageForIntent(SystemMapType.DESKTOP) !in allApps.addedPackages }
        .mapNotNull { (index, item) ->
            widgetMap[index]?.takeIf { it.gridId >= 0 }
        }
        .map { oldDockItem ->
            DesktopItemEntity(
                displayDockId = -2,
                spanX = 0,
                spanY = 1,
                gridItemId = -oldDockItem.gridItemId,
                type = oldDockItem.type.type,
            )
        }

    withContext(dispatcherFactory.io) {
        logD(TAG) {
            "############################# dock - count : ${widgetMap.size}\n" +
                    widgetMap.entries.joinToString("\n")
        }
        val dockResizeMap = allApps.resizeType
        // Placement rows come before removal rows in the one insert.
        database.desktopDao()
            .insertItemsWithIds(
                moveDockItems(dockResizeMap, allApps.allApps.associate { (it.first.mappedId to it.first) })
                        + removeDockItems(dockResizeMap)
            )
        insert_if_not_exists(database)
    }
}
