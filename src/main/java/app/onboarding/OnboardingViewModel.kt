/*
 * Holds the onboarding selection. App rows arrive from the repository's public state, and each
 * ToggleAppSelection event updates both the selected package set and the matching row in the saved
 * view state, then passes the selection to onAction. Analytics calls go to the injected tracker.
 */
package app.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.flow.ActionCollector
import app.state.LiveDataStore
import kotlinx.coroutines.launch
import app.icon.IconShape
import app.installedapps.AppsRepository
import app.installedapps.InstalledAppsRepository
import app.onboarding.action.ToggleAppSelection

class OnboardingViewModel(
    appsRepository: AppsRepository,
    private val analytics: app.analytics.AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), app.analytics.AnalyticsTracker by analytics {
    var onAction: ((List<String>) -> Unit)? = null
    val state = LiveDataStore(
        OnboardingAppsViewState(
            iconShape = IconShape.DEFAULT,
            apps = emptyList()
        ),
        savedStateHandle
    )
    val repository = appsRepository
    val selectedApps = mutableSetOf<String>()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared; a
        // repository that is not an InstalledAppsRepository throws here.
        viewModelScope.launch {
            (repository as InstalledAppsRepository).publicState.collect(ActionCollector(2, this@OnboardingViewModel))
        }
    }


    /** A ticked or unticked app changes the selection, marks its row and reports the selection to onAction. */
    fun onUiEvent(event: Any?) {
        if (event !is ToggleAppSelection) return
        // A repeated tick or untick leaves the set unchanged, but the row update and onAction
        // still run.
        if (event.selected) selectedApps.add(event.packageName) else selectedApps.remove(event.packageName)
        state.updateState { current ->
            current.copy(apps = current.apps.map { if (it.packageName == event.packageName) it.copy(selected = event.selected) else it })
        }
        // Passes a new list in the set's insertion order, so later toggles do not change what the
        // listener received.
        onAction?.invoke(selectedApps.toList())
    }

    override fun logEvent(name: String, params: Map<String, Any?>) {
        analytics.logEvent(name, params)
    }

    override fun logScreen(screenName: String, params: Map<String, Any?>) {
        analytics.logScreen(screenName, params)
    }

    override fun logUserProperty(name: String, params: Map<String, Any?>) {
        analytics.logUserProperty(name, params)
    }
}
