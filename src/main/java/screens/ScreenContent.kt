package screens

import app.home.style.HomeStyleViewModel
import app.viewmodel3.SettingsViewModel
import app.ui.support.BaseEncoder

/**
 * A route's screen for its view model: [kind] 1 is the onboarding stages screen, 2 the settings screen,
 * 3 the home style screen, 4 the about screen and 5 the search screen.
 */
class ScreenContent(
    private val kind: Int,
    private val viewModel: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> app.compose.util2.UiHelpers.OnboardingScreen(viewModel as app.onboarding.ui.OnboardingViewModel, composer as Q.o, 0)
            2 -> app.ui.util.settingsScreen(viewModel as SettingsViewModel, composer as Q.o, 0)
            3 -> BaseEncoder.HomeStyleScreen(viewModel as HomeStyleViewModel, composer as app.ui.lambda.Composer, 0)
            4 -> app.settings2.AboutScreen(viewModel as app.settings2.SettingsViewModel)
            5 -> app.search.SearchScreen(viewModel as app.search.SearchEventSink)
            else -> throw IllegalStateException("No screen for kind $kind")
        }
        return Unit
    }
}
