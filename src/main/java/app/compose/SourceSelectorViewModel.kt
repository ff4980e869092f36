/*
 * Keeps the source selector's state in a LiveDataStore backed by savedState, starting hidden with
 * the first source selected. Analytics calls are delegated to analyticsDelegate.
 */
package app.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.state.LiveDataStore
import app.navigation.routes.ScreenEventBus

class SourceSelectorViewModel(
    val navigationConductor: ScreenEventBus,
    val analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    /**
     * AppModule.sources must not be empty, or indexing [0] throws.
     */
    val stateHolder = LiveDataStore(
        initialViewState = ViewState(
            showSourceSelector = false,
            sourceItems = AppModule.sources,
            selectedSourceItem = AppModule.sources[0]
        ),
        savedStateHandle = savedState
    )
}
