/*
 * Checks NavigationCommandJob against a real nav controller whose main graph holds the home and
 * wallpaper screens. Invoking the job with a screen navigates to that screen's route with its
 * arguments, BackScreen pops the top entry, and a command for the screen already shown leaves the
 * back stack untouched. Each test builds its own controller, so every back stack starts with one
 * destination.
 */
package app.navigation

import app.navigation.routes.BackScreen
import app.navigation.routes.HomeScreen
import app.navigation.routes.MainGraph
import app.navigation.routes.Wallpaper
import navigation.ComposeNavigator
import navigation.ComposeNavigatorDestinationBuilder
import navigation.NavGraphBuilder
import navigation.createNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Pending until app/flow2/ViewStateMapper.kt (the navigate call's options block) is in the build.
// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationCommandJobTest {

    /** The main graph as the navigation host builds it: home first, then the wallpaper screen. */
    private fun mainGraphController() = createNavController(RuntimeEnvironment.getApplication()).also { nav ->
        val content = { _: Any?, _: Any?, _: Any?, _: Any? -> Unit }
        val root = NavGraphBuilder(nav.navigatorProvider, MainGraph(), null)
        val main = NavGraphBuilder(root.g, HomeScreen.INSTANCE, MainGraph::class)
        val navigator = main.g.b(ComposeNavigator::class.java) as ComposeNavigator
        main.l(ComposeNavigatorDestinationBuilder(navigator, HomeScreen::class, ComposeDefaults.typeMap, content))
        main.l(ComposeNavigatorDestinationBuilder(navigator, Wallpaper::class, ComposeDefaults.typeMap, content))
        // The nested main graph is added to the root before setGraph, and setGraph makes home the
        // current destination, which the tests read as their starting point.
        root.addDestination(main.build())
        nav.setGraph(root.build(), null)
    }

    @Test
    fun aScreenCommandOpensItsRouteWithItsArgumentsAndBackReturns() {
        val nav = mainGraphController()
        val home = nav.currentDestination()
        val job = NavigationCommandJob(nav)

        job(Wallpaper("shot.png"))
        assertTrue(nav.currentDestination()!!.route!!.startsWith("com.yahoo.launcher.ui.navigation.Screens.Wallpaper"))
        // The path given to Wallpaper is read back as the screenshotFilePath string argument of
        // the new back stack entry.
        assertEquals("shot.png", nav.currentBackStackEntry!!.b()!!.getString("screenshotFilePath"))
        // Two destinations: home below and wallpaper on top.
        assertEquals(2, nav.destinationCountOnBackStack())

        // Back pops the wallpaper entry, leaving home current and the count at one.
        job(BackScreen.INSTANCE)
        assertEquals(home, nav.currentDestination())
        assertEquals(1, nav.destinationCountOnBackStack())
    }

    @Test
    fun aCommandForTheScreenShownKeepsItsEntry() {
        val nav = mainGraphController()
        val entry = nav.currentBackStackEntry

        NavigationCommandJob(nav)(HomeScreen.INSTANCE)

        // The same entry object, not just the same destination, so the job neither pushed nor
        // replaced it.
        assertSame(entry, nav.currentBackStackEntry)
        assertEquals(1, nav.destinationCountOnBackStack())
    }
}
