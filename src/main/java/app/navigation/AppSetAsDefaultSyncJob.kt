package app.navigation

import app.installedapps.InstalledAppsRepository
import debugdrawer.ViewStateUpdate

/**
 * Run when the launcher screen resumes: the user may have changed the default home app meanwhile, so
 * [LauncherViewModel]'s state is brought in line with the installed-apps repository again.
 */
class AppSetAsDefaultSyncJob(
    private val viewModel: LauncherViewModel
) {
    suspend fun run() {
        // Same check as the view model's start: it needs the concrete installed-apps repository.
        val isDefaultHome = (viewModel.appsRepository as InstalledAppsRepository).isDefaultHome()
        viewModel.uiState.updateState(ViewStateUpdate(2, isDefaultHome))
    }
}
