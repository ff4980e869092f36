/*
 * Tests the about screen's SettingsViewModel with real Robolectric string resources and a tracker
 * that logs into the analytics SDK instance for the context. One test resolves each row's
 * analytics id, title and link from its resource ids. Another composes the about route into a
 * resumed activity and expects a single screen view. The third runs a row's click handler and
 * expects a tap event plus a started VIEW intent. aboutViewModel clears previously recorded
 * events, so each test sees only its own.
 */
package app.settings2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import app.activityresult.ComponentActivityRegister
import app.analytics.FirebaseAnalyticsTracker
import app.gallery.ui.LambdaRunner
import app.intent.IntentLauncher
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.resources.ResourceProvider
import app.ui.ComposeSupport
import content.ContentSetter
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutScreenTest {
    // The about view model over the activity, tracking into [firebase] with no events recorded yet.
    private fun aboutViewModel(activity: ComponentActivity, firebase: FirebaseAnalytics): SettingsViewModel {
        // Cleared first, so only events caused after this point are asserted.
        firebase.a.events.clear()
        return SettingsViewModel(
            ScreenEventBus(DefaultScreen.INSTANCE),
            IntentLauncher(ComponentActivityRegister(), activity),
            ResourceProvider(activity),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
            SavedStateHandle(),
        )
    }

    @Test
    fun aboutListsPrivacyPolicyThenTermsFromStringResources() {
        val context = RuntimeEnvironment.getApplication()
        val tracker = FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(context) })
        // Built on the application context, since this test only reads state and never launches
        // anything.
        val viewModel = SettingsViewModel(
            ScreenEventBus(DefaultScreen.INSTANCE),
            IntentLauncher(ComponentActivityRegister(), context),
            ResourceProvider(context),
            tracker,
            SavedStateHandle(),
        )

        // The rows keep their compiled resource ids; each resolves to its title and link.
        val rows = viewModel.state.state.value.items.map { item ->
            Triple(item.clickAnalyticsId, viewModel.stringProvider.context.getString(item.titleRes),
                viewModel.stringProvider.context.getString(item.destinationUrlRes))
        }
        // Compared as one list, so the order and count of rows are checked together with their
        // text.
        assertEquals(
            listOf(
                Triple("PrivacyPolicy", "Privacy Policy", "https://example.com/privacy"),
                Triple("TermsOfService", "Terms of Service", "https://example.com/terms"),
            ),
            rows,
        )
    }

    @Test
    fun resumedAboutScreenLogsItsScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val firebase = FirebaseAnalytics.getInstance(activity)
        val viewModel = aboutViewModel(activity, firebase)

        // The about route as ComposeContent's kind 1 composes it.
        ContentSetter.setContent(activity) { composer: Q.o, _: Int -> ComposeSupport.AboutRoute(viewModel, composer, 0) }

        // Composing once logs exactly one event, a screen view.
        assertEquals(listOf("screen_view"), firebase.a.events.map { it.getString("name") })
        // The screen name travels inside the event's params bundle.
        assertEquals("About", firebase.a.events[0].getBundle("params")!!.getString("screen_name"))
    }

    @Test
    fun tappedAboutRowIsTrackedAndOpensItsLink() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val firebase = FirebaseAnalytics.getInstance(activity)
        val viewModel = aboutViewModel(activity, firebase)
        // Registers a browser for the privacy URL, so Robolectric resolves the VIEW intent to an
        // activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/privacy"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(link, browser)

        // A row's click as AboutRoute builds it: the row's item handed to the view model's onItemClicked.
        val onItemClicked = B0.t_2(1, viewModel, SettingsViewModel::class.java, "onItemClicked", "onItemClicked(Ljava/lang/Object;)V", 0, 16)
        // Runs the click for items[0], the privacy policy row.
        LambdaRunner(11, onItemClicked, viewModel.state.state.value.items[0]).invoke()

        // The tap is logged with the row's analytics id under "Name".
        assertEquals(listOf("PrivacyPolicy"), firebase.a.events.map { it.getBundle("params")!!.getString("Name") })
        // The started activity carries the row's URL as its data.
        assertEquals("https://example.com/privacy", shadowOf(activity).nextStartedActivity.dataString)
    }
}
