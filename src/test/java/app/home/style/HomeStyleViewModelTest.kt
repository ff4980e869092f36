/*
 * Drives HomeStyleViewModel against a real preferences DataStore kept in a test file. It checks
 * that the view model's style state follows the stored prefs and that choices sent as UI events
 * are written back. The store works on its own IO scope, so the test polls: awaitModel idles the
 * main looper and sleeps until the model matches, and a second loop waits for the last save to
 * reach the store. After each test the ViewModelStore is cleared and the scope cancelled.
 */
package app.home.style

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import animation.PrefsRepository
import app.analytics.FirebaseAnalyticsTracker
import app.icon.IconShape
import app.io.GridTypeSelected
import app.io.IconShapeSelected
import app.io.IconSizeSelected
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleVariant
import app.wallpaper2.ScaleOption
import app.wallpaper2.ThemeOption
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeStyleViewModelTest {
    /**
     * SupervisorJob keeps one failed store coroutine from cancelling the others; cancelling the
     * scope in close() stops the DataStore once the test ends.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val viewModels = ViewModelStore()

    @After
    fun close() {
        // Clearing the store clears its view models before the DataStore scope they write through
        // is cancelled on the next line.
        viewModels.clear()
        storeScope.cancel()
    }

    @Test
    fun stateFollowsTheStylePrefsAndChoicesAreSaved() {
        val context = RuntimeEnvironment.getApplication()
        // Deleting the file first makes each run start from empty prefs rather than whatever an
        // earlier run saved.
        val file = File(context.filesDir, "home_style_test.preferences_pb").apply { delete() }
        val dataStore = PreferenceDataStoreFactory.create(scope = storeScope) { file }
        val prefs = PrefsRepository(dataStore, context.packageName)
        // Seeding a non-default scale lets the first awaitModel show that the state is read from
        // the prefs and not just from defaults.
        runBlocking { prefs.setScaleOption(ScaleOption.THREE_BY_THREE) }
        val tracker = FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(context) })

        val viewModel = ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeStyleViewModel(ScreenEventBus(DefaultScreen.INSTANCE), prefs, tracker, SavedStateHandle()) as T
        })[HomeStyleViewModel::class.java]
        awaitModel(viewModel, StyleUiModel(IconShape.DEFAULT, ScaleOption.THREE_BY_THREE, ThemeOption.DEFAULT))

        // The screen's choices arrive as events through its bound onUiEvent reference.
        viewModel.onUiEvent(GridTypeSelected(StyleAccent.TWO_BY_TWO))
        viewModel.onUiEvent(IconShapeSelected(StyleBase.DEFAULT))
        viewModel.onUiEvent(IconSizeSelected(StyleVariant.DEFAULT))
        // Each choice is written to the store and comes back to the screen through the prefs.
        awaitModel(viewModel, StyleUiModel(IconShape.DEFAULT, ScaleOption.TWO_BY_TWO, ThemeOption.DEFAULT))
        // The three saves run in their own coroutines; wait for the last one to land.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // themeOption is the key of the last of the three saves, so its presence marks that
            // all have landed. The loop sleeps only while it is missing, at most 300 turns of
            // about 10 ms, and goes on to the assertions either way.
            if (runBlocking { dataStore.data.first()[prefs.themeOption] } == null) Thread.sleep(10)
        }
        runBlocking {
            val stored = dataStore.data.first()
            // GridTypeSelected carried StyleAccent.TWO_BY_TWO, and the scaleOption key holds its
            // name, matching ScaleOption.TWO_BY_TWO in the state checked above.
            assertEquals("TWO_BY_TWO", stored[prefs.scaleOption])
            assertEquals("DEFAULT", stored[prefs.iconShapeKey])
            assertEquals("DEFAULT", stored[prefs.themeOption])
        }
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks, about 3 s
     * in all. If the model never matches, the final assertEquals fails and shows the last value
     * seen.
     */
    private fun awaitModel(viewModel: HomeStyleViewModel, expected: StyleUiModel) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.styleState.state.value.model == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, viewModel.styleState.state.value.model)
    }
}
