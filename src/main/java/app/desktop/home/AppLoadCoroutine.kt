package app.desktop.home

import app.desktop.recommendedAppsLoadCoroutine

internal suspend fun HomeViewModel.loadDrawerApps() {
    // Calls recommendedAppsLoadCoroutine directly, with no dispatcher switch in this function.
    desktopRepository.recommendedAppsLoadCoroutine(true)
}
