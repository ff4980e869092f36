package app.onboarding.welcome

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.navigation.routes.ScreenEventBus
import kotlinx.coroutines.Job

/**
 * Every AnalyticsTracker call is forwarded to analyticsDelegate.
 */
class OnboardingWelcomeViewModel(
    val navigationConductor: ScreenEventBus,
    private val analyticsDelegate: AnalyticsTracker
) :
    ViewModel(),
    AnalyticsTracker by analyticsDelegate {

    var job: Job? = null
}
