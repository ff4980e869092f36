/*
 * Keeps the home style screen's state in step with stored preferences and writes the user's
 * choices back. Construction combines the grid state, layout info and settings flows from
 * PrefsRepository. On each change it replaces styleState with a newly built model. The selection
 * handlers convert the chosen option through ActiveState and save it in a coroutine. UI events go
 * to a CallbackRouter.
 */
package app.home.style

import animation.PrefsRepository
import app.analytics.AnalyticsTracker
import app.core.flow.CallbackRouter
import app.io.SerializableBase
import app.navigation.routes.ScreenEventBus
import app.state.LiveDataStore
import app.lib.ActiveState
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleVariant
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HomeStyleViewModel @Inject constructor(
    val navigationConductor: ScreenEventBus,
    private val prefsRepository: PrefsRepository,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {
    val styleState = LiveDataStore(
        initialViewState = HomeStyleViewState(model = StyleUiModel()),
        savedStateHandle = savedState
    )

    init {
        // Rebuilds the style state whenever one of the style preferences changes
        viewModelScope.launch {
            // combine waits for a first value from all three flows, so styleState keeps its
            // default model until then. The lambda ignores the old state, so each emission
            // replaces it whole.
            combine(
                prefsRepository.gridState,
                prefsRepository.layoutInfo,
                prefsRepository.settings
            ) { gridState, layoutInfo, settings ->
                dispatch {
                    HomeStyleViewState(
                        model = StyleUiModel(
                            iconShape = gridState,
                            gridState = layoutInfo,
                            packSettings = settings
                        )
                    )
                }
            }.collect()
        }
    }

    fun onScaleOptionSelected(option: StyleAccent) {
        viewModelScope.launch {
            // Saving runs in a coroutine, so this method returns before the preference is written.
            prefsRepository.saveScaleOption(ActiveState.toScaleOption(option))
        }
    }

    fun onIconShapeSelected(shape: StyleBase) {
        viewModelScope.launch {
            prefsRepository.saveIconShape(ActiveState.toIconShape(shape))
        }
    }

    fun onThemeOptionSelected(theme: StyleVariant) {
        viewModelScope.launch {
            prefsRepository.saveThemeOption(ActiveState.toThemeOption(theme))
        }
    }

    /** The screen's events (back, icon shape, icon look, grid size), handled as the screen's bound reference does. */
    fun onUiEvent(event: SerializableBase) {
        // A new router is built on every call and given this view model.
        CallbackRouter(20, this).invoke(event)
    }

    private fun dispatch(function: (HomeStyleViewState) -> HomeStyleViewState) {
        styleState.updateState(function)
    }
}
