package app.navigation

import android.os.Looper
import app.inject.AppComponent
import app.navigation.routes.BackScreen
import app.navigation.routes.HomeScreen
import app.navigation.routes.OnboardingStagesScreen
import app.navigation.routes.Screen
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SearchScreen
import app.navigation.routes.SettingsAboutScreen
import app.navigation.routes.SettingsHomeStyleScreen
import app.navigation.routes.SettingsScreen
import app.navigation.routes.Wallpaper
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FreshConfigSdk

// The program's own start: the launcher's Application and MainActivity, with screens sent on the app's bus.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationStartTest : FreshConfigSdk() {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val events get() = FirebaseAnalytics.getInstance(app).a.events

    private fun screens() = events.filter { it.getString("name") == "screen_view" }
        .map { it.getBundle("params")!!.getString("screen_name") }.distinct()

    private fun send(screen: Screen) {
        ((app.component() as AppComponent).eventBus.get() as ScreenEventBus).sendEvent(screen)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onboardedStartsAtHomeABusEventNavigatesAndBackPops() {
        runBlocking { app.prefsRepository.setOnboarded(true) }
        events.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Home"), screens())

        send(Wallpaper("shot.png"))
        assertEquals(listOf("Home", "Wallpaper"), screens())
        events.clear()
        send(BackScreen.INSTANCE)
        assertEquals(listOf("Home"), screens())
        assertFalse(activity.isFinishing)
        // A screen of another graph (settings, in the login graph) is reached from home too.
        send(SettingsScreen.INSTANCE)
        assertEquals(listOf("Home", "Settings"), screens())
    }

    @Test
    fun backOnTheOnlyScreenLeftRelaunchesAtItsGraph() {
        runBlocking { app.prefsRepository.setOnboarded(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Popping home on the way leaves the wallpaper screen alone, though its graph starts at home.
        send(Wallpaper("shot.png").apply { popTo = HomeScreen.INSTANCE })
        assertFalse(activity.isFinishing)
        // The task is started anew at the main graph (Robolectric records no startActivitiesAsUser), then this one ends.
        send(BackScreen.INSTANCE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFreshInstallReachesTheOnboardingStagesAndEverySettingsPage() {
        events.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("OnboardingWelcome"), screens())
        // The stages screen (its first stage and its next button) composes and reports no screen of its own;
        // Back from it shows the welcome screen again.
        events.clear()
        send(OnboardingStagesScreen.INSTANCE)
        assertEquals(emptyList<String>(), screens())
        send(BackScreen.INSTANCE)
        assertEquals(listOf("OnboardingWelcome"), screens())
        // The settings rows' routes: home style and about, each back to settings first.
        events.clear()
        send(SettingsScreen.INSTANCE)
        send(SettingsHomeStyleScreen.INSTANCE)
        send(BackScreen.INSTANCE)
        send(SettingsAboutScreen.INSTANCE)
        assertEquals(listOf("Settings", "HomeStyle", "About"), screens())
    }

    @Test
    fun homeReachesTheSearchScreen() {
        runBlocking { app.prefsRepository.setOnboarded(true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        events.clear()
        // The search field's route composes its screen (its sections) over the route's view model, which
        // reports no screen of its own; Back returns home.
        send(SearchScreen.INSTANCE)
        assertEquals(emptyList<String>(), screens())
        send(BackScreen.INSTANCE)
        assertEquals(listOf("Home"), screens())
    }
}
