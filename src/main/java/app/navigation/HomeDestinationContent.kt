package app.navigation

import android.support.v4.media.session.a_2
import app.flow2.DesktopViewModel
import app.flow2.HomeScreenUi

/**
 * The home route's content: back closes the app, and the home screen is shown for the route's
 * [DesktopViewModel] inside the padding, with [openDebug] as its debug action and [onNavigate] for its
 * events.
 */
class HomeDestinationContent(
    private val onBackPressedDispatcher: c.B_2,
    private val closeApp: Function0<*>,
    private val padding: app.measure.Q_2,
    private val openDebug: Function0<*>,
    private val onNavigate: Function1<*, *>,
) : m8.m_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val viewModel = p1 as DesktopViewModel
        p2 as M1.n_2
        val composer = p3 as Q.o
        a_2.a(onBackPressedDispatcher, closeApp, composer, 0)
        val content: Y.a_2 = Y.b_2.b(-1, { c: Any?, _: Any? ->
            HomeScreenUi.HomeScreen(viewModel, openDebug as () -> Unit, onNavigate as (Any?) -> Unit, c as Q.o, 0)
        }, composer)
        a_2.j(padding, 0L, onNavigate, content, composer, 3072, 2)
        return Unit
    }
}
