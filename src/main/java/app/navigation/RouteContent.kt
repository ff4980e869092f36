/*
 * Two-way route body. Mode 0 shows a CallbackScreenViewModel through ViewModelContent of kind 3,
 * and every other mode shows a ThemedScreenViewModel through ScreenContent of kind 1. Both
 * branches first call a_2.a with onBackPressedDispatcher and backNavigation, then hand the
 * content, navController and onAction to a_2.j.
 */
package app.navigation

import android.support.v4.media.session.a_2
import c.B_2
import app.onboarding.welcome.OnboardingWelcomeViewModel as CallbackScreenViewModel
import app.gallery.ui.LambdaRunner as BackNavigation
import routes.ViewModelContent
import screens.ScreenContent
import app.theme.AppTheme
import app.onboarding.ui.OnboardingViewModel as ThemedScreenViewModel
import app.measure.Q_2

/**
 * Renders the content for a navigation route; [mode] selects the route.
 */
class RouteContent(
    val onBackPressedDispatcher: B_2,
    val backNavigation: BackNavigation,
    val navController: Q_2,
    val onAction: Function1<*, *>,
    val mode: Int,
) : m8.m_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val viewModel = p1 as CallbackScreenViewModel
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                // a_2.a runs on every invoke, before the content lambda is created.
                a_2.a(onBackPressedDispatcher, backNavigation, composer, 0)
                val content: Y.a_2 = Y.b_2.b(1743748789, ViewModelContent(3, viewModel, onAction), composer)
                a_2.j(navController, 0L, onAction, content, composer, 3072, 2)
                return Unit
            }
            else -> {
                val viewModel = p1 as ThemedScreenViewModel
                p2 as M1.n_2
                val composer = p3 as Q.o
                (p4 as Number).toInt()
                a_2.a(onBackPressedDispatcher, backNavigation, composer, 0)
                val backgroundColor = AppTheme.colors(composer).backgroundColor
                val content: Y.a_2 = Y.b_2.b(-978679489, ScreenContent(1, viewModel), composer)
                // This branch passes the theme's backgroundColor and 0 as the last argument, where
                // mode 0 passes 0L and 2.
                a_2.j(navController, backgroundColor, onAction, content, composer, 3072, 0)
                return Unit
            }
        }
    }
}
