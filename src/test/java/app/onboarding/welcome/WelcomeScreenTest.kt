/*
 * Composes the welcome screen inside the app theme on a resumed activity and checks two side
 * effects. The first is the resume effect's screen view, read back from the event list reached
 * through the FirebaseAnalytics instance, where it was logged by the real tracker. The second is
 * the background colour the screen hands to its callback, which before Continue is plain white.
 */
package app.onboarding.welcome

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import app.analytics.FirebaseAnalyticsTracker
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.theme.AppTheme
import com.google.firebase.analytics.FirebaseAnalytics
import content.ContentSetter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelcomeScreenTest {

    @Test
    fun resumedWelcomeScreenLogsItsScreenAndReportsItsBackground() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val firebase = FirebaseAnalytics.getInstance(activity)
        // Emptied first, so the assertions see only the events this composition logs.
        firebase.a.events.clear()
        val viewModel = OnboardingWelcomeViewModel(
            ScreenEventBus(DefaultScreen.INSTANCE),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
        )
        // Every colour the screen reports, in order. The check reads only the latest one.
        val colors = mutableListOf<Color>()

        ContentSetter.setContent(activity) { composer: Q.o, changed: Int ->
            AppTheme.theme(0, composer, { _: Q.o, _: Int -> welcomeScreen(viewModel) { colors += it } }, false)
        }

        // The resumed activity reaches the screen's resume effect, which logs the screen view.
        assertEquals(listOf("screen_view"), firebase.a.events.map { it.getString("name") })
        // The screen name is nested in the event's params bundle, not stored at the top level.
        assertEquals("OnboardingWelcome", firebase.a.events[0].getBundle("params")!!.getString("screen_name"))
        // Before Continue the background is the theme's plain background.
        assertEquals(Color(0xFFFFFFFF.toInt()), colors.last())
    }
}
