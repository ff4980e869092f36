package app.tracking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.navigation.routes.ScreenEventBus

/**
 * The view model of the onboarding's last screen: it is reported as a screen view when shown, and
 * its navigation goes through the screen event bus.
 */
class TrackedScreenViewModel(
    val navigationConductor: ScreenEventBus,
    private val analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate
