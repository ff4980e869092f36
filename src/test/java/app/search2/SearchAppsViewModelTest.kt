/*
 * Builds SearchAppsViewModel by hand, with no DI graph. Its collaborators are a Room database
 * copied from the packaged homescreen asset, a file-backed PrefsRepository, and the installed-apps
 * and desktop repositories over a real activity. The single test refreshes, types through
 * TextUpdateContinuation, taps a result through EventRunnable, waits for the launch to be stored,
 * then refreshes with empty text to see it recommended. awaitApps bridges the view model's
 * asynchronous list updates by spinning the main looper until a predicate holds or time runs out.
 */
package app.search2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.activityresult.ComponentActivityRegister
import app.context.ContextHolder
import app.desktop.DesktopRepository
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.systeminfo.AppEnvironment
import app.widget.state.WidgetRepository
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import mapping.WidgetProviderInfoMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.installLauncherApp

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchAppsViewModelTest {
    /**
     * A set-up activity supplies the context, the package manager and the launcher used by
     * IntentLauncher to start apps.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pm = activity.packageManager
    /**
     * Room opens a copy of the bundled homescreen.db, so the desktop and launch tables exist from
     * the start.
     */
    private val db = room.Room.databaseBuilder(activity, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()
    /**
     * Preferences are kept in a DataStore file in the activity's files dir and written on their
     * own IO scope.
     */
    private val prefs = PrefsRepository(
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(activity.filesDir, "search-apps-test.preferences_pb")
        },
        activity.packageName
    )
    private val apps = InstalledAppsRepository(pm, AppEnvironment(activity, pm), DispatcherFactory(), activity.packageName)
    private val desktops = DesktopRepository(
        db, apps,
        WidgetRepository(AppWidgetManager.getInstance(activity), WidgetProviderInfoMapper(activity, pm), DispatcherFactory()),
        DispatcherFactory(), prefs, ContextHolder(activity)
    )

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    /**
     * Loop: idle the main looper, sleep 5 ms, until done() holds or 5000 ms of wall time pass.
     * Returns the current list either way, so a timeout surfaces in the caller's assertion.
     */
    private fun SearchAppsViewModel.awaitApps(done: (List<Any>) -> Boolean): List<Any> {
        val end = System.currentTimeMillis() + 5000
        while (!done(state.state.value.apps) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.state.value.apps
    }

    /**
     * Keeps the last package segment for apps and leaves placeholders unchanged.
     */
    private fun List<Any>.names() = map { if (it is SearchAppItem.App) it.packageName.substringAfterLast('.') else it }

    @Test
    fun typedTextFindsPrefixMatchesFirstAndALaunchedResultBecomesRecommended() {
        shadowOf(pm).setInstallSourceInfo(activity.packageName, null, null)
        // mail and gmail both contain "mai" but only mail starts with it, which fixes the expected
        // order.
        listOf("mail", "gmail", "camera").forEach { install("com.example.$it") }
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val viewModel = SearchAppsViewModel(apps, desktops, IntentLauncher(register, activity), prefs, DispatcherFactory(), SavedStateHandle())
        // The screen's resume refresh loads the apps and the (still empty) recommended ones.
        runBlocking(Dispatchers.IO) { viewModel.refreshSearch() }
        // Nothing has been launched yet, so the empty-text grid is four placeholders.
        assertEquals(List(4) { AppGridItem }, viewModel.awaitApps { it.isNotEmpty() })

        // Applies the text update inside a blocking coroutine. The uppercase "MAI" still matching
        // shows that case is ignored.
        runBlocking { TextUpdateContinuation(viewModel, "MAI")(this) }
        val found = viewModel.awaitApps { it.firstOrNull() is SearchAppItem.App }
        assertEquals(listOf("mail", "gmail", AppGridItem, AppGridItem), found.names())
        runBlocking { TextUpdateContinuation(viewModel, "zzz")(this) }
        // No app contains "zzz", so the list is empty rather than a row of placeholders.
        assertEquals(emptyList<Any>(), viewModel.state.state.value.apps)

        var dismissed = false
        // Taps gmail (found[1]) at index 0. The first argument is the dismiss callback, which the
        // next line requires to have run.
        EventRunnable({ dismissed = true }, viewModel, found[1], 0)()
        assertEquals(true, dismissed)
        assertEquals(ComponentName("com.example.gmail", "com.example.gmail.Main"), shadowOf(activity).nextStartedActivity.component)
        val end = System.currentTimeMillis() + 5000
        // Polls the launch table until the gmail launch appears or 5 s pass.
        while (runBlocking(Dispatchers.IO) { db.dispatchHolder().queryTopLaunchedPackages() }.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        // The refresh reloads recommendations, and the empty text then shows them: gmail first,
        // padded to four slots.
        runBlocking(Dispatchers.IO) { viewModel.refreshSearch() }
        runBlocking { TextUpdateContinuation(viewModel, "")(this) }
        assertEquals(listOf("gmail", AppGridItem, AppGridItem, AppGridItem), viewModel.awaitApps { it.firstOrNull() is SearchAppItem.App }.names())
    }
}
