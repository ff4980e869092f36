package app.desktop.home

import app.data.syncApps

internal suspend fun HomeViewModel.loadDrawerApps() {
    // Calls syncApps directly, with no dispatcher switch in this function.
    drawerRepository.syncApps()
}
