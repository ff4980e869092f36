package app.onboarding3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.db.DesktopStore2

class OnboardingViewModel(
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : AnalyticsTracker by analyticsDelegate, ViewModel() {

    /**
     * Must be assigned before any state reduction runs, or lateinit access throws.
     */
    lateinit var onChange: (List<AppSelection>) -> Unit

    /**
     * Starts with no permissions recorded.
     */
    private val stateHolder =
        DesktopStore2(OnboardingPermissionsViewState(emptyMap()), savedState)
}
