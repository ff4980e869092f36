package app.installedapps

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the installed, launchable apps.
 */
interface AppsRepository {
    val publicState: StateFlow<AppListState>

    suspend fun loadApps(forceRefresh: Boolean): AppListState

    /** Whether this app is the one the system resolves for the home intent. */
    fun isDefaultHome(): Boolean
}
