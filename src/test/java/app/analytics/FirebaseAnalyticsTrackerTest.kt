package app.analytics

import app.tracking.trackEvent
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseAnalyticsTrackerTest {

    @Test
    fun eventsScreenViewsAndTapsReachFirebase() {
        // Built as the DI graph builds it (binding 22).
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val tracker: AnalyticsTracker = FirebaseAnalyticsTracker(
            AnalyticsLogger().also { it.firebaseAnalytics = firebase }
        )
        firebase.a.events.clear()

        tracker.trackEvent("DefaultLauncherSetDefault")
        tracker.trackScreenView("Home", mapOf("screen_name" to "old", "from" to "drawer"))
        tracker.trackElementTap("SearchField", mapOf("Name" to "override"))

        val events = firebase.a.events
        assertEquals(listOf("DefaultLauncherSetDefault", "screen_view", "element_tap"), events.map { it.getString("name") })
        // The screen name given wins over one in the params; a "Name" param wins over the tapped name.
        assertEquals("Home", events[1].getBundle("params")!!.getString("screen_name"))
        assertEquals("drawer", events[1].getBundle("params")!!.getString("from"))
        assertEquals("override", events[2].getBundle("params")!!.getString("Name"))
    }
}
