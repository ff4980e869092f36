/*
 * Mirrors three preference flows into a saved-state-backed view state, each collected in its own
 * coroutine on the view model scope and copied into one field; onboarding goes through
 * StateEmitter.
 */
package debugdrawer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.state.LiveDataStore
import kotlinx.coroutines.launch

class DebugDrawerViewModel(
    val prefsRepository: PrefsRepository,
    savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * All three fields start null and each is replaced when its flow emits.
     */
    val state = LiveDataStore(
        initialViewState = DebugDrawerViewState(
            isOnboarded = null,
            defaultLauncherRequested = null,
            contactsPermissionRequest = null,
        ),
        savedStateHandle = savedState,
    )

    init {
        // Each flow needs its own launch, since collect suspends while its flow is active.
        viewModelScope.launch {
            prefsRepository.onboardedFlow.collect(StateEmitter(this@DebugDrawerViewModel))
        }
        viewModelScope.launch {
            prefsRepository.defaultLauncherFlow.collect {
                state.updateState { viewState ->
                    viewState.copy(defaultLauncherRequested = it)
                }
            }
        }
        viewModelScope.launch {
            prefsRepository.contactsPermissionFlow.collect {
                state.updateState { viewState ->
                    viewState.copy(contactsPermissionRequest = it)
                }
            }
        }
    }
}
