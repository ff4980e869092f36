/*
 * Drives the source selector's view model through two UI callbacks on a Robolectric activity, then
 * checks the analytics events it logs and the state it publishes. A resume action launched on a
 * main-thread immediate scope logs the page. A dispatching action then collapses the sheet and
 * passes the chosen module to the view model through a callback router. Each group of asserts
 * follows an idle of the main looper, so that work queued on the main thread has run first.
 */
package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.core.flow.CallbackRouter
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import coroutines.scopeOf
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SourceSelectorViewModelTest {

    @Test
    fun pickingASourceCollapsesTheSheetAndSelectsItWhileTheResumedPageIsLogged() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        // Only trackEvent records anything, so the events list holds event names alone, and taps
        // and screen views are dropped.
        val tracker = object : AnalyticsTracker {
            override fun trackElementTap(name: String, params: Map<String, String>) {}
            override fun trackScreenView(screenName: String, params: Map<String, String>) {}
            override fun trackEvent(name: String, params: Map<String, String>) { events += name }
        }
        val viewModel = SourceSelectorViewModel(ScreenEventBus(DefaultScreen.INSTANCE), tracker, SavedStateHandle())
        val sheetScope = scopeOf(Dispatchers.Main.immediate)
        val sheet = N.w1_2(N.x1_2.Expanded)
        @Suppress("UNCHECKED_CAST")
        val onSelect = CallbackRouter(14, viewModel) as (AppModule) -> Unit

        // The page settling while resumed logs it.
        async.CoroutineScopeKt.launch(sheetScope, null, null,
            DiscoverOnResumeAction(false, sheetScope, activity, viewModel, ScrollState(0), null), 3)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event is expected, so any other trackEvent call during setup or resume fails
        // this check.
        assertEquals(listOf("Discover"), events)

        // A row's click refreshes the sheet's source, which collapses the sheet; then the source is chosen.
        DispatchingAction(0, sheetScope, sheet, onSelect, AppModule.SPORTS).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, sheet.isVisible)
        assertEquals(ViewState(false, AppModule.sources, AppModule.SPORTS), viewModel.stateHolder.state.value)
    }
}
