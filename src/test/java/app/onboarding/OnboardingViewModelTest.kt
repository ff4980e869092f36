/*
 * Checks the apps stage's view model against a Robolectric package manager that holds a few
 * launchable apps. The installed apps load off the main thread through InstalledAppsRepository, so
 * each test pumps the main looper until they appear in the state, and then drives selection
 * toggles. One test builds the view model directly, calls it through the lambda wrappers and
 * records each list passed to onAction. The other creates it through a ViewModelProvider on a real
 * activity, composes the apps screen there and records what the screen's callback reports across
 * recompositions.
 */
package app.onboarding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.gallery.ui.LambdaDispatcher
import app.gallery.ui.LambdaRunner
import app.icon.IconShape
import app.installedapps.InstalledAppsRepository
import app.onboarding.action.ToggleAppSelection
import app.systeminfo.AppEnvironment
import app.ui.util.onboardingAppsScreen
import content.ContentSetter
import dispatchers.DispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.installLauncherApp

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager
    /**
     * Every screen name the tracker receives, in order. Only trackScreenView records anything, so
     * the first test can assert that exactly one view was logged.
     */
    private val screens = mutableListOf<String>()
    private val tracker = object : AnalyticsTracker {
        override fun trackElementTap(name: String, params: Map<String, String>) {}
        override fun trackScreenView(screenName: String, params: Map<String, String>) { screens += screenName }
        override fun trackEvent(name: String, params: Map<String, String>) {}
    }

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    // Runs the main looper until the view model's installed apps have loaded, at most 5 s.
    private fun awaitApps(viewModel: OnboardingViewModel) {
        // This is a wall-clock deadline, not fake time: loading runs on other threads, so the loop
        // sleeps between looper pumps. If no apps ever arrive, the loop just ends and the
        // assertions that follow fail.
        val end = System.currentTimeMillis() + 5000
        while (viewModel.state.state.value.apps.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun resumedAppsStageListsTheInstalledAppsAndTogglesTheirSelection() {
        shadowOf(pm).setInstallSourceInfo(context.packageName, null, null)
        // Installed as b then a, yet the expected rows are a then b, so the list comes back
        // ordered by app name rather than by install order.
        listOf("b", "a").forEach { install("com.example.$it") }
        val viewModel = OnboardingViewModel(
            InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName),
            tracker, SavedStateHandle(),
        )
        // Each list handed to onAction is appended, which gives the selection after every toggle.
        val chosen = mutableListOf<List<String>>()
        viewModel.onAction = { chosen += it }

        // The apps stage's resume logs the screen and completes onboarding, which loads the apps.
        LambdaDispatcher(9, viewModel).invoke()
        awaitApps(viewModel)
        assertEquals(listOf("OnboardingApps"), screens)
        // Rebuilds (name, ticked, icon shape) from the current state on each call, because every
        // toggle replaces the state value.
        val rows = { viewModel.state.state.value.apps.map { Triple(it.appName, it.selected, it.iconModel.iconShape) } }
        assertEquals(listOf(Triple("a", false, IconShape.DEFAULT), Triple("b", false, IconShape.DEFAULT)), rows())

        // Tapping a row sends its toggle; a second tap on it unticks it again.
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[1]).invoke()
        assertEquals(listOf(false, true), rows().map { it.second })
        // This ticks a and then unticks b, giving [b, a] and then [a]. A newly ticked package is
        // appended at the end, and an untick removes only that package.
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[0]).invoke()
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[1]).invoke()
        assertEquals(listOf(true, false), rows().map { it.second })
        assertEquals(listOf(listOf("com.example.b"), listOf("com.example.b", "com.example.a"), listOf("com.example.a")), chosen)
    }

    @Test
    fun recomposedAppsStageReportsItsSelectionOnlyOnTheFirstPassAndOnToggles() {
        shadowOf(pm).setInstallSourceInfo(context.packageName, null, null)
        install("com.example.a")
        // The set-up activity supplies the view model store for the provider and hosts the
        // composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The factory wires the repository the same way as the first test. ViewModelProvider keeps
        // the instance in the activity's store under OnboardingViewModel's class.
        val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OnboardingViewModel(
                InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName),
                tracker, SavedStateHandle(),
            ) as T
        })[OnboardingViewModel::class.java]
        val chosen = mutableListOf<Any?>()

        // Composes the apps screen with the default icon shape, and each report goes into chosen.
        ContentSetter.setContent(activity) { composer: Q.o, _: Int ->
            onboardingAppsScreen(IconShape.DEFAULT, { chosen += it }, composer, 0)
        }
        // The loaded apps and a tick each recompose the screen; only the tick reports again.
        awaitApps(viewModel)
        // The tick comes after loading. The looper pass after it lets the resulting recomposition
        // run before the check.
        viewModel.onUiEvent(ToggleAppSelection("com.example.a", true))
        shadowOf(Looper.getMainLooper()).idle()
        // An empty selection from the first pass, then [com.example.a] from the tick. The
        // recomposition caused by the loaded list added no entry.
        assertEquals(listOf(emptyList<String>(), listOf("com.example.a")), chosen)
    }
}
