package app.desktop

import app.desktop.model.DesktopGridType
import app.desktop.model.DockGridType
import app.installedapps.InstalledAppsRepository
import app.logger.Logger2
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
        val desktopsAppsMap = dao.desktopAppsDao().getAppsByDesktop()
        // The first key is taken as the active desktop. An empty map throws
        // NoSuchElementException, which the catch below routes to onDesktopLoadError.
        val activeDesktopKey = desktopsAppsMap.keys.first()
        val selectedAppsMap = desktopsAppsMap.getOrDefault(activeDesktopKey, emptyMap())
        val selectedDockAppsMap = dao.dockAppsDao().getDockAppsByDesktop()
            .getOrDefault(activeDesktopKey, emptyMap())

        val desktopGridType = DesktopGridType.fromDimensions(
            activeDesktopKey.numOfColumns,
            activeDesktopKey.numOfRows
        )

        // Dock grid size comes from the first dock key. No dock apps for this desktop throws and
        // ends in onDesktopLoadError.
        val firstSelectedActiveKey = selectedDockAppsMap.keys.first()
        val desktopDockGridType = DockGridType.fromSize(
            firstSelectedActiveKey.numOfColumns, firstSelectedActiveKey.numOfRows
        )

        val openDesktopsContainerDesktop = loadOpenFolderContainers(activeDesktopKey)
        // An open folder container wins: show loading, refresh from the stored maps and skip the
        // app and widget loads.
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
                (appsRepository as InstalledAppsRepository).cachedApps.getValue()

            val domainWidgetsSummary = widgetsRepository.cachedWidgets.getValue()

            // Both caches must be non-empty. Otherwise only a log is written, and the fresh load
            // below still runs.
            if (appListState.apps.isEmpty() || domainWidgetsSummary.widgets.isEmpty()) {
                Logger2.log(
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
            withContext(widgetsRepository.dispatchers.io) {
                widgetsRepository.fetchWidgets(forceRefresh)
            }
        // Widget sync is not awaited, and its failures go to scope, not to this catch.
        scope.launch {
            syncInstalledWidgets(
                latestDomainWidgetsSummary,
                updatedAppListState,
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
            onError = { onDesktopLoadError() },
        )
    }
}
