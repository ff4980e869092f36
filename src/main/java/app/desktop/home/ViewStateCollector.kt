package app.desktop.home

import app.settings.SettingsRepositoryImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun HomeViewModel.collectAppDrawerState() {
    val apps = appsSource.apps.flowOn(dispatchers.io)
    // settingsRepository must be a SettingsRepositoryImpl, or this cast throws.
    val settings = (settingsRepository as SettingsRepositoryImpl).settings
    val drawerItems = drawerRepository.drawerItems
    // Emits after all three sources have emitted, then on any change. Combining runs on default.
    combine(apps, settings, drawerItems) { installed, settingsValue, items ->
        Triple(installed, settingsValue, items)
    }
        .flowOn(dispatchers.default)
        .collect(HomeFlowCollector(this, 0))
}
