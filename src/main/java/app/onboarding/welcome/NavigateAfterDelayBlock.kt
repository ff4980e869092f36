package app.onboarding.welcome

import app.navigation.routes.OnboardingStagesScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** The welcome screen's Continue, as a launched block: after 400ms the onboarding stages open. */
class NavigateAfterDelayBlock(private val viewModel: OnboardingWelcomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(0.4.seconds)
        viewModel.navigationConductor.sendEvent(OnboardingStagesScreen.INSTANCE)
    }
}
