/*
 * Keeps permission state in a LiveDataStore that starts from an empty map and uses savedState, and
 * delegates AnalyticsTracker to analyticsDelegate; onChange must be set before use.
 */
package app.onboarding3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.state.LiveDataStore

class OnboardingViewModel(
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : AnalyticsTracker by analyticsDelegate, ViewModel() {

    lateinit var onChange: (List<AppSelection>) -> Unit

    val stateHolder =
        LiveDataStore(OnboardingPermissionsViewState(emptyMap()), savedState)
}
