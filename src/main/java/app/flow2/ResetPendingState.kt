/*
 * Clears the default-launcher prompt, setting its state to null, but only when the installed-apps
 * repository reports this app as the default home.
 */
package app.flow2

import app.installedapps.InstalledAppsRepository

internal class ResetPendingState(
    private val viewModel: DesktopViewModel
) {

    suspend operator fun invoke() {
        val launcherPrompt = viewModel.defaultLauncher
        if ((launcherPrompt.appsRepository as InstalledAppsRepository).isDefaultHome()) {
            launcherPrompt.promptState.value = null
        }
    }

}
