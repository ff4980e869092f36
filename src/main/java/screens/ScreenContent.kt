package screens

import app.home.style.HomeStyleViewModel
import app.viewmodel3.SettingsViewModel
import app.ui.support.BaseEncoder

/**
 * A route's screen for its view model: [kind] 2 is the settings screen and 3 the home style screen.
 * Kinds 1 (onboarding stages), 4 (about) and 5 (search) have no screen in the tree to show yet.
 */
class ScreenContent(
    private val kind: Int,
    private val viewModel: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> app.ui.util.settingsScreen(viewModel as SettingsViewModel, composer as Q.o, 0)
            3 -> BaseEncoder.HomeStyleScreen(viewModel as HomeStyleViewModel, composer as app.ui.lambda.Composer, 0)
            else -> throw IllegalStateException("No screen for kind $kind")
        }
        return Unit
    }
}
