/*
 * Runs the whole app: it seeds the prefs repository, starts MainActivity, then invokes the
 * remembered action that opens the debug drawer, and checks that the drawer's view model reaches
 * the expected state. Until that action runs, the activity's ViewModelStore must hold no
 * DebugDrawerViewModel.
 */
package debugdrawer

import android.os.Looper
import app.flow2.SwitchTask
import app.wallpaper2.AskPolicy
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.remembered
import testing.FreshConfigSdk

// The open-debug action home is handed opens the debug drawer, whose view model the composition asks the DI graph for.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugDrawerStartTest : FreshConfigSdk() {
    @Test
    fun theDebugActionShowsTheOnboardedFlagAndBothAskPolicies() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The prefs are written before the activity starts, so the drawer's first reads already
        // see them.
        runBlocking {
            app.prefsRepository.setOnboarded(true)
            app.prefsRepository.setAskPolicy(AskPolicy.ASK_LATER)
            app.prefsRepository.setContactsAskPolicy(AskPolicy.DONT_SHOW_AGAIN)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.viewModelStore
        // Lists every DebugDrawerViewModel currently held in the activity's store.
        fun drawers() = store.keys().map { store[it] }.filterIsInstance<DebugDrawerViewModel>()
        assertEquals(emptyList<DebugDrawerViewModel>(), drawers())

        // HomeScreen's debug parameter, as its composition holds it.
        val kind = SwitchTask::class.java.getDeclaredField("kind").apply { isAccessible = true }
        // kind is private on SwitchTask, so it is read by reflection to pick the single remembered
        // action whose kind is 8.
        activity.remembered(SwitchTask::class.java).single { kind.get(it) == 8 }.invoke()
        val expected = DebugDrawerViewState(true, AskPolicy.ASK_LATER, AskPolicy.DONT_SHOW_AGAIN)
        // Polls up to 200 times, 10 ms apart, idling the main looper each time, until the drawer's
        // state arrives.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (drawers().singleOrNull()?.state?.state?.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, drawers().single().state.state.value)
    }
}
