/*
 * Copies uiState into visibleState whenever isVisible turns true and leaves it unchanged while
 * hidden.
 */
package app.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import s.I_2

@Composable
private fun WelcomeBackgroundEffect(
    isVisible: Boolean,
    uiState: I_2,
    visibleState: MutableState<I_2?>
) {
    // Keyed on isVisible, so the effect restarts on each change and the flow yields only the
    // current value.
    LaunchedEffect(isVisible) {
        snapshotFlow { isVisible }
            .collect { visible ->
                if (visible) visibleState.value = uiState
            }
    }
}
