package app.inject

import app.settings2.SettingsViewModel as AboutViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.yahoo.launcher.MainActivity
import app.compose.util2.UiHelpers.Companion.OnboardingScreen as DetailScreen
import app.onboarding.ui.OnboardingViewModel as DetailViewModel
import app.ui.support.BaseEncoder.Companion.HomeStyleScreen as HomeEditScreen
import app.home.style.HomeStyleViewModel as HomeEditViewModel
import app.gallery.ui.LambdaDispatcher
import app.navigation.NavigationScreen
import search.SearchHomeScreen
import search.SearchViewModel
import app.viewmodel3.SettingsViewModel
import app.ui.util.settingsScreen as SettingsScreen

/**
 * Content of the screen selected by [kind]:
 *  - kind 0 — MainActivity: widget host, navigation conductor and back dispatcher of the activity.
 *  - kind 1 — about screen.
 *  - kind 2 — settings screen.
 *  - kind 3 — home edit (home style) screen.
 *  - kind 4 — detail (onboarding stages) screen.
 *  - else   — search home screen.
 */
@Composable
fun ComposeContent(kind: Int, c1: Any?) {
    // c1 must have the type expected for its kind, or the cast throws ClassCastException.
    when (kind) {
        0 -> {
            val a = c1 as MainActivity
            val host = a.yahooAppWidgetHost
            val conductor = a.screenEventBus
            // remember(a) keeps the same lambda objects across recompositions and creates new ones
            // only when the activity instance changes.
            NavigationScreen(host, conductor, remember(a) { ActionLambda(0, a) }, a.onBackPressedDispatcher, remember(a) { LambdaDispatcher(14, a) }, currentComposer, 0)
        }
        1 -> app.ui.ComposeSupport.AboutRoute(c1 as AboutViewModel, currentComposer, 0)
        2 -> SettingsScreen(c1 as SettingsViewModel, currentComposer, 0)
        3 -> HomeEditScreen(c1 as HomeEditViewModel, currentComposer, 0)
        4 -> DetailScreen(c1 as DetailViewModel, currentComposer, 0)
        else -> SearchHomeScreen(c1 as SearchViewModel)
    }
}
