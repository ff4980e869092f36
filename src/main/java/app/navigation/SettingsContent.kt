/*
 * Route body for the configuration screen. It casts p1 to ConfigurationViewModel and calls a_2.a
 * with onBackPressedDispatcher and navController. It then passes a ViewModelScreenContent, built
 * from the view model, viewModelFactory and onAction, to a_2.j with viewController and the color
 * j0.r_2.g.
 */
package app.navigation

import android.support.v4.media.session.a_2
import c.B_2
import composables.ViewModelScreenContent
import app.flow2.DesktopViewModel as ConfigurationViewModel
import app.flow2.SwitchTask as ViewModelCallback
import app.gallery.ui.LambdaRunner as BackNavigation
import app.measure.Q_2

/**
 * Renders the content of the configuration route.
 */
class SettingsContent(
    val onBackPressedDispatcher: B_2,
    val navController: BackNavigation,
    val viewController: Q_2,
    val viewModelFactory: ViewModelCallback,
    val onAction: Function1<*, *>,
) : m8.m_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val viewModel = p1 as ConfigurationViewModel
        p2 as M1.n_2
        val composer = p3 as Q.o
        (p4 as Number).toInt()
        a_2.a(onBackPressedDispatcher, navController, composer, 0)
        val containerColor = j0.r_2.g
        val content: Y.a_2 = Y.b_2.b(-908279667, ViewModelScreenContent(viewModel, viewModelFactory, onAction, 3), composer)
        // onAction reaches only ViewModelScreenContent; a_2.j receives null in that position,
        // unlike the RouteContent branches.
        a_2.j(viewController, containerColor, null, content, composer, 3120, 4)
        return Unit
    }
}
