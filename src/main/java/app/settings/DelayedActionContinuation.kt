package app.settings

import app.style.StyleUiModel
import app.widget.StateReducer
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

    // Applies the chosen style, waits briefly, then updates the screen state.
    suspend fun DelayedActionContinuation(viewModel: SettingsViewModel, apps: List<Any?>, style: StyleUiModel) {
        viewModel.applyPreferences(apps, style)
        // Runs only after all preferences are applied, holding the state change back 1.5 seconds.
        delay(1.5.seconds)
        viewModel.state.updateState(StateReducer(16))
    }
