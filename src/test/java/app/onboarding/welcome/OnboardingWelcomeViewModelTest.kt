/*
 * Checks that Continue on the welcome view model posts the stages screen to the ScreenEventBus
 * only after a 400 ms delay. A collector records each screen the bus emits while the main looper
 * is advanced in fake time. After 399 ms nothing has arrived, and after one more millisecond the
 * stages screen has. Firebase analytics is wired in through the real tracker, so the click's
 * logging runs without a mock.
 */
package app.onboarding.welcome

import android.os.Looper
import app.analytics.FirebaseAnalyticsTracker
import app.navigation.routes.DefaultScreen
import app.navigation.routes.OnboardingStagesScreen
import app.navigation.routes.ScreenEventBus
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.launcher.feature.onboarding.screens.welcome.event.OnboardingWelcomeUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingWelcomeViewModelTest {

    @Test
    fun continueNavigatesToTheStagesAfterItsDelay() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // The bus starts on DefaultScreen. The empty list at 399 ms shows that this starting value
        // never reaches the collector.
        val bus = ScreenEventBus(DefaultScreen.INSTANCE)
        val viewModel = OnboardingWelcomeViewModel(bus, FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }))
        val screens = mutableListOf<Any?>()
        // The collector runs on the main looper, so it receives emissions while the looper is
        // idled.
        val listener = CoroutineScope(Dispatchers.Main.immediate)
        listener.launch { bus.eventFlow.collect { screens += it } }

        viewModel.onUiEvent(OnboardingWelcomeUiEvent.ContinueClicked)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(399))
        assertEquals(emptyList<Any?>(), screens)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf<Any?>(OnboardingStagesScreen.INSTANCE), screens)
        // Cancels the collector so it does not outlive the test.
        listener.cancel()
    }
}
