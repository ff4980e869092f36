/*
 * Holds the welcome screen's state: it logs the screen view on resume and turns a Continue click
 * into a delayed navigation event to the stages screen.
 */
package app.onboarding.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.navigation.routes.OnboardingStagesScreen
import app.navigation.routes.ScreenEventBus
import com.yahoo.launcher.feature.onboarding.screens.welcome.event.OnboardingWelcomeUiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class OnboardingWelcomeViewModel(
    val navigationConductor: ScreenEventBus,
    private val analyticsDelegate: AnalyticsTracker
) :
    ViewModel(),
    AnalyticsTracker by analyticsDelegate {

    /**
     * Holds the pending delayed navigation; it is null until the first Continue click and then
     * always holds the most recently launched coroutine.
     */
    var job: Job? = null

    fun onResume() {
        // The view model passes itself as the tracker, so logging goes through the delegated
        // analyticsDelegate.
        AnalyticsLogger.logScreen(this, "OnboardingWelcome")
    }

    fun onUiEvent(event: OnboardingWelcomeUiEvent) {
        when (event) {
            // The screen fades for 400ms before the stages open; a second press restarts the wait.
            OnboardingWelcomeUiEvent.ContinueClicked -> {
                job?.cancel()
                // Runs in viewModelScope, so clearing the view model also cancels a pending
                // navigation.
                job = viewModelScope.launch {
                    delay(0.4.seconds)
                    navigationConductor.sendEvent(OnboardingStagesScreen.INSTANCE)
                }
            }
        }
    }
}
