package app.onboarding

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.gallery.ui.LambdaDispatcher
import app.gallery.ui.LambdaRunner
import app.icon.IconShape
import app.installedapps.InstalledAppsRepository
import app.systeminfo.AppEnvironment
import dispatchers.DispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
    private val screens = mutableListOf<String>()
    private val tracker = object : AnalyticsTracker {
        override fun trackElementTap(name: String, params: Map<String, String>) {}
        override fun trackScreenView(screenName: String, params: Map<String, String>) { screens += screenName }
        override fun trackEvent(name: String, params: Map<String, String>) {}
    }

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    @Test
    fun resumedAppsStageListsTheInstalledAppsAndTogglesTheirSelection() {
        shadowOf(pm).setInstallSourceInfo(context.packageName, null, null)
        listOf("b", "a").forEach { install("com.example.$it") }
        val viewModel = OnboardingViewModel(
            InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName),
            tracker, SavedStateHandle(),
        )
        val chosen = mutableListOf<List<String>>()
        viewModel.onAction = { chosen += it }

        // The apps stage's resume logs the screen and completes onboarding, which loads the apps.
        LambdaDispatcher(9, viewModel).invoke()
        val end = System.currentTimeMillis() + 5000
        while (viewModel.state.state.value.apps.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(listOf("OnboardingApps"), screens)
        val rows = { viewModel.state.state.value.apps.map { Triple(it.appName, it.selected, it.iconModel.iconShape) } }
        assertEquals(listOf(Triple("a", false, IconShape.DEFAULT), Triple("b", false, IconShape.DEFAULT)), rows())

        // Tapping a row sends its toggle; a second tap on it unticks it again.
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[1]).invoke()
        assertEquals(listOf(false, true), rows().map { it.second })
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[0]).invoke()
        LambdaRunner(1, viewModel::onUiEvent, viewModel.state.state.value.apps[1]).invoke()
        assertEquals(listOf(true, false), rows().map { it.second })
        assertEquals(listOf(listOf("com.example.b"), listOf("com.example.b", "com.example.a"), listOf("com.example.a")), chosen)
    }
}
