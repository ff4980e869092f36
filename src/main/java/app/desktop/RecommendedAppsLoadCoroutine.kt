package app.desktop

import app.installedapps.InstalledAppsRepository
import app.logger.Logger2

suspend fun DesktopRepository.recommendedAppsLoadCoroutine(forceRefresh: Boolean) {
    try {
        val selectedRecommendedApps =
            dao.recommendedAppsDao().getSelectedApps()

        val appListState = (appsRepository as InstalledAppsRepository).loadApps(
            forceRefresh,
        )

        val installedApps = appListState.appsByPackage()
        updateMostUsedApps(
            selectedRecommendedApps,
            installedApps,
        )
    } catch (e: Exception) {
        Logger2.logError(e, "Error loading recommended apps data.")
        homeDataFlow.value = RecommendedResult(mostUsedApps = emptyList())
    }
}
