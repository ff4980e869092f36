package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.analytics.ImageLoadingDelegate
import app.core.flow.ActionCollector
import app.installedapps.AppsRepository
import app.installedapps.InstalledAppsRepository
import app.state.LiveDataStore
import app.util4.AppUtils
import app.widget.state.loadWidgets
import app.widget.state.WidgetRepository
import debugdrawer.ViewStateUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Central ViewModel for the launcher, holding the [AppViewState] in [uiState].
 * On creation it reloads drawables, records whether the app is the default launcher, collects
 * preference changes, and starts the apps and widgets repository work.
 *
 * @param prefsRepository User preferences (source of change events).
 * @param appsRepository Installed apps.
 * @param widgetsRepository App widget access.
 * @param imageLoadingDelegate Image reload/loading hooks.
 * @param savedState Saved state backing [uiState].
 */
class LauncherViewModel(
    private val prefsRepository: PrefsRepository,
    internal val appsRepository: AppsRepository,
    private val widgetsRepository: WidgetRepository,
    private val imageLoadingDelegate: ImageLoadingDelegate,
    savedState: SavedStateHandle
) : ViewModel(), ImageLoadingDelegate by imageLoadingDelegate {

    /**
     * Onboarding stays unknown (null) and the launcher counts as not default until the checks
     * below run.
     */
    val uiState = LiveDataStore(
        AppViewState(isOnboarded = null, isAppSetAsDefaultLauncher = false),
        savedState
    )

    init {
        // Runs synchronously, before any of the coroutines below start.
        reloadDrawable()
        viewModelScope.launch {
            // The cast requires the concrete installed-apps repository; any other implementation
            // fails inside this coroutine.
            val isDefaultHome = (appsRepository as InstalledAppsRepository).isDefaultHome()
            uiState.updateState(ViewStateUpdate(2, isDefaultHome))
        }
        // Each task gets its own coroutine, so a long-running collection does not block the
        // others, and under viewModelScope's supervisor job one failing child does not cancel the
        // rest.
        viewModelScope.launch() {
            prefsRepository.prefsChanges.collect(ActionCollector(13, this@LauncherViewModel))
        }
        viewModelScope.launch() {
            AppUtils.fetchWithCacheFlag(appsRepository)
        }
        viewModelScope.launch() {
            // Widget loading runs on the repository's IO dispatcher, off the main thread.
            withContext(
                widgetsRepository.dispatcherFactory.io
            ) { widgetsRepository.loadWidgets(true) }
        }
    }
}
