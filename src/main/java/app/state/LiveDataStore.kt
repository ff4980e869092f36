package app.state

import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's view state: published to the UI as a StateFlow and kept in the SavedStateHandle under
 * "STATE", so a recreated view model starts from the saved value instead of [initialViewState].
 */
class LiveDataStore<T : Serializable>(
    initialViewState: T,
    private val savedStateHandle: SavedStateHandle,
) {
    private val stateFlow = MutableStateFlow(savedStateHandle.get<T>(KEY) ?: initialViewState)

    val state: StateFlow<T> = stateFlow.asStateFlow()

    /** Replaces the state with [reducer]'s result; the reducer may run again if another update races it. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reducer: (T) -> Any?) {
        stateFlow.update { current ->
            (reducer(current) as T).also { savedStateHandle[KEY] = it }
        }
    }

    private companion object {
        const val KEY = "STATE"
    }
}
