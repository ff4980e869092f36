package app.state

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.Serializable

/**
 * A screen's view state, kept in a state flow and saved under "STATE" in the saved-state handle,
 * so a recreated view model starts from the last state instead of initialViewState.
 */
class LiveDataStore<S : Serializable>(
    initialViewState: S,
    private val savedStateHandle: SavedStateHandle,
) {
    private val mutableState = MutableStateFlow(savedStateHandle.get<S>("STATE") ?: initialViewState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    /** The same state as the compiled screens collect it. */
    val r = x8.P_2(state)

    /**
     * Replaces the state with reducer's result. Retries when another writer changed the state in
     * between, so reducer may run more than once and should have no side effects.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reducer: (S) -> Any?) {
        while (true) {
            val current = mutableState.value
            val newState = reducer(current) as S
            savedStateHandle["STATE"] = newState
            if (mutableState.compareAndSet(current, newState)) return
        }
    }
}
