package app.settings2

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import app.activityresult.ComponentActivityRegister
import app.analytics.FirebaseAnalyticsTracker
import app.intent.IntentLauncher
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.resources.ResourceProvider
import content.ContentSetter
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutScreenTest {

    @Test
    fun aboutListsPrivacyPolicyThenTermsFromStringResources() {
        val context = RuntimeEnvironment.getApplication()
        val tracker = FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(context) })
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
        firebase.a.events.clear()
        val viewModel = SettingsViewModel(
            ScreenEventBus(DefaultScreen.INSTANCE),
            IntentLauncher(ComponentActivityRegister(), activity),
            ResourceProvider(activity),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
            SavedStateHandle(),
        )

        ContentSetter.setContent(activity) { _: Q.o, _: Int -> AboutScreen(viewModel) }

        assertEquals(listOf("screen_view"), firebase.a.events.map { it.getString("name") })
        assertEquals("About", firebase.a.events[0].getBundle("params")!!.getString("screen_name"))
    }
}
