/*
 * Queries the top launched packages on the IO dispatcher, loads the installed app list and passes
 * both to updateMostUsedApps. On any Exception it logs the error and sets homeDataFlow to an empty
 * RecommendedResult.
 */
package app.desktop

import app.installedapps.InstalledAppsRepository
import kotlinx.coroutines.withContext
import logging.Logger2

suspend fun DesktopRepository.recommendedAppsLoadCoroutine(forceRefresh: Boolean) {
    try {
        // The DAO refuses the main thread, where the drawer and search view models call this.
        val selectedRecommendedApps =
            withContext(dispatcherFactory.io) { database.dispatchHolder().queryTopLaunchedPackages() }

        // This runs after the query, so a failed query skips the app load.
        val appListState = (appsRepository as InstalledAppsRepository).loadApps(
            forceRefresh,
        )

        val installedApps = appListState.appsByKey()
        updateMostUsedApps(
            selectedRecommendedApps,
            installedApps,
        )
    } catch (e: Exception) {
        Logger2.instance.error(e, "Error loading recommended apps data.")
        // An empty list replaces whatever recommendations were published before the failure.
        homeDataFlow.value = RecommendedResult(data = emptyList())
    }
}
