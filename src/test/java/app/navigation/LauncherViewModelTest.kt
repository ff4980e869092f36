/*
 * Builds LauncherViewModel on real repositories over Robolectric's package manager, a DataStore
 * file and the widget manager, then waits for its UI state and the repositories' state flows to
 * change. One installed package with a launcher activity is set up first so the apps repository
 * has something to load. The local await helper idles the main looper until its condition holds or
 * five seconds pass, and the assertion after each wait checks the state it waited for.
 */
package app.navigation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.analytics.AnalyticsModule
import app.installedapps.InstalledAppsRepository
import app.installedapps.LoadedState
import app.systeminfo.AppEnvironment
import app.widget.state.WidgetRepository
import coil3.ImageLoader
import coil3.SingletonImageLoader
import dispatchers.DispatcherFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mapping.WidgetProviderInfoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LauncherViewModelTest {
    /**
     * DataStore runs its work on this scope, and the After hook cancels it so nothing keeps
     * running once the test ends.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun close() = storeScope.cancel()

    @Test
    fun creationChecksDefaultHomeFollowsTheOnboardedFlagAndPreloadsAppsAndWidgets() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pm = activity.packageManager
        // Empty install source info is set for this app and, further down, for the mail package,
        // so a lookup of either package's install source has an entry to return.
        shadowOf(pm).setInstallSourceInfo(activity.packageName, null, null)
        // FLAG_INSTALLED and enabled make the package count as installed, and the MAIN/LAUNCHER
        // filter added below gives it a launchable activity, which is what the final assertion
        // expects the repository to list.
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = "com.example.mail"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.mail"
                nonLocalizedLabel = "mail"
                flags = ApplicationInfo.FLAG_INSTALLED
                enabled = true
            }
        })
        shadowOf(pm).setInstallSourceInfo("com.example.mail", null, null)
        val main = ComponentName("com.example.mail", "com.example.mail.Main")
        shadowOf(pm).addActivityIfNotPresent(main)
        shadowOf(pm).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Any file left by an earlier run is deleted, so the store starts empty and isOnboarded
        // reads false.
        val file = File(activity.filesDir, "launcher-vm-test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, activity.packageName)
        // Built as ProviderSwitch and ServiceProvider (case 2) build it.
        val apps = InstalledAppsRepository(pm, AppEnvironment(activity, pm), DispatcherFactory(), activity.packageName)
        val widgets = WidgetRepository(AppWidgetManager.getInstance(activity), WidgetProviderInfoMapper(activity, pm), DispatcherFactory())
        val imageLoader = ImageLoader.Builder(activity).build()
        val viewModel = LauncherViewModel(prefs, apps, widgets, AnalyticsModule(imageLoader), SavedStateHandle())
        // Building AnalyticsModule with this loader makes it the singleton loader for the context,
        // as assertSame shows.
        assertSame(imageLoader, SingletonImageLoader.get(activity))

        fun await(done: () -> Boolean) {
            // The condition is checked before each idle. When five seconds pass without it
            // holding, the loop ends anyway and the assertion that follows fails.
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        // The manifest makes this app the home activity; a fresh store is not onboarded.
        await { viewModel.uiState.state.value.isOnboarded != null }
        assertEquals(AppViewState(isOnboarded = false, isAppSetAsDefaultLauncher = true), viewModel.uiState.state.value)
        // The flag is written only to the store; the view model's state follows it, so it must be
        // observing prefs.
        runBlocking { prefs.setOnboarded(true) }
        await { viewModel.uiState.state.value.isOnboarded == true }
        assertEquals(AppViewState(isOnboarded = true, isAppSetAsDefaultLauncher = true), viewModel.uiState.state.value)

        // Both repositories reach their loaded state without being asked by the test, so creating
        // the view model starts their loading. The widget LoadedState is a different class from
        // the apps' LoadedState, hence its full name.
        await { apps.publicState.value is LoadedState && widgets.state.value is app.widget.state.LoadedState }
        // Only the mail package is listed; this app's own package is not.
        assertEquals(listOf("com.example.mail"), (apps.publicState.value as LoadedState).data.map { it.packageName })
        assertEquals(app.widget.state.LoadedState::class, widgets.state.value::class)
    }
}
