/*
 * Waits 400 ms after first entering composition, then sends the onboarding stages route through
 * the view model's event bus.
 */
package app.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import app.navigation.routes.OnboardingStagesScreen

@Composable
private fun NavigateAfterDelay(viewModel: OnboardingWelcomeViewModel) {
    // The constant key means the effect runs once per entry into composition.
    LaunchedEffect(true) {
        delay(0.4.seconds)
        viewModel.navigationConductor.sendEvent(OnboardingStagesScreen.INSTANCE)
    }
}
