package app.desktop

import app.desktop.entity.DesktopDockEntity
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.model.DesktopGridType
import app.desktop.model.DockGridType
import app.installedapps.InstalledAppsRepository
import app.widget.state.loadWidgets
import logging.Logger2
import error.ThrowableHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DesktopRepository.activeDesktopLoadCoroutine(
    scope: CoroutineScope,
    forceRefresh: Boolean,
    lastUpdated: Long?,
) {
    try {
        val desktopsAppsMap = database.desktopStore2().loadActiveDesktops()
            as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>>
        // The first key is taken as the active desktop. An empty map throws
        // NoSuchElementException, which the catch below routes to observeBusEvents.
        val activeDesktopKey = desktopsAppsMap.keys.first()
        val selectedAppsMap = desktopsAppsMap.getOrDefault(activeDesktopKey, emptyMap())
        val selectedDockAppsMap = (database.desktopStore().loadDesktopLayout()
            as Map<DesktopEntity, Map<DesktopDockEntity, Map<DesktopDockItemEntity, DesktopItemEntity>>>)
            .getOrDefault(activeDesktopKey, emptyMap())

        val desktopGridType = DesktopGridType.of(
            activeDesktopKey.numOfColumns,
            activeDesktopKey.numOfRows
        )

        // Dock grid size comes from the first dock key. No dock apps for this desktop throws and
        // ends in an ErrorState through observeBusEvents.
        val firstSelectedActiveKey = selectedDockAppsMap.keys.first()
        val desktopDockGridType = DockGridType.of(
            firstSelectedActiveKey.numOfColumns, firstSelectedActiveKey.numOfRows
        )

        val openDesktopsContainerDesktop = resolveGridType(activeDesktopKey)
        // A preferred grid other than the active desktop's wins: show loading, refresh from the
        // stored maps onto the desktop of that grid and skip the app and widget loads.
        if (openDesktopsContainerDesktop != null) {
            appsInfoFlow.value = LoadingState(desktopGridType, desktopDockGridType)

            refreshDesktopData(
                selectedAppsMap, selectedDockAppsMap,
                openDesktopsContainerDesktop
            )

            return
        }

        // Without saved desktop state only the loading state is shown.
        val openDesktopsState = loadDesktopState() ?: run {
            appsInfoFlow.value = LoadingState(desktopGridType, desktopDockGridType)
            return
        }

        // Build the UI from cached apps and widgets first, when both caches have data
        if (forceRefresh) {
            val appListState =
                (appsRepository as InstalledAppsRepository).publicState.value

            val domainWidgetsSummary = widgetsRepository.cachedState.value

            // Both caches must be non-empty. Otherwise only a log is written, and the fresh load
            // below still runs.
            if (appListState.appInfos.isEmpty() || domainWidgetsSummary.data.isEmpty()) {
                Logger2.instance.log(
                    "Cannot use cache for refreshing UI. Empty cache for apps and/or " +
                            "widgets data.",
                )
            } else {
                buildDesktopState(
                    openDesktopsState, activeDesktopKey, selectedAppsMap,
                    selectedDockAppsMap, appListState, domainWidgetsSummary,
                    lastUpdated
                )
            }
        }

        val updatedAppListState = (appsRepository as InstalledAppsRepository).loadApps(
            forceRefresh,
        )

        val latestDomainWidgetsSummary =
            withContext(widgetsRepository.dispatcherFactory.io) {
                widgetsRepository.loadWidgets(forceRefresh)
            }
        // Widget sync is not awaited, and its failures go to scope, not to this catch.
        scope.launch {
            loadDesktopItems(
                updatedAppListState,
                latestDomainWidgetsSummary,
            )
        }

        buildDesktopState(
            openDesktopsState, activeDesktopKey, selectedAppsMap, selectedDockAppsMap,
            updatedAppListState, latestDomainWidgetsSummary, lastUpdated
        )
    } catch (t: Throwable) {
        ThrowableHandler.handleError(
            throwable = t,
            message = "Error loading active desktop data.",
            handler = { observeBusEvents(it) },
        )
    }
}
