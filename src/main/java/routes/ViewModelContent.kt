package routes

import androidx.compose.ui.graphics.Color
import app.onboarding.welcome.OnboardingWelcomeViewModel
import app.onboarding.welcome.welcomeScreen
import app.wallpaper3.WallpaperViewModel

/**
 * A route's screen for its view model, with the route's action callback: [kind] 3 is the onboarding
 * welcome screen, 4 the wallpaper screen.
 */
class ViewModelContent(
    private val kind: Int,
    private val viewModel: Any?,
    private val onAction: Function1<*, *>,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> welcomeScreen(viewModel as OnboardingWelcomeViewModel, onAction as (Color) -> Unit)
            4 -> app.ui.util.wallpaperScreen(viewModel as WallpaperViewModel, onAction as (Any?) -> Unit, composer as Q.o, 0)
            else -> throw IllegalStateException("No screen for kind $kind")
        }
        return Unit
    }
}
