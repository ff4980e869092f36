package app.installedapps

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the installed, launchable apps.
 */
interface AppsRepository {
    val publicState: StateFlow<AppListState>

    suspend fun loadApps(forceRefresh: Boolean): AppListState
}
