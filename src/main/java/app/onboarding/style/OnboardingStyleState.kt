package app.onboarding.style

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.state.LiveDataStore
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleUiModel
import app.style.StyleVariant
import preview.StylePreviewViewState

/**
 * The onboarding style stage: the style preview's state, and onChange, which hears each new
 * choice so the stages keep it.
 */
class OnboardingStyleState(
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {
    var onChange: ((StyleUiModel) -> Unit)? = null

    val store = LiveDataStore(
        StylePreviewViewState(StyleUiModel(StyleBase.DEFAULT, StyleVariant.DEFAULT, StyleAccent.DEFAULT)),
        savedState,
    )
}
