/*
 * Drives the home view model on a Robolectric activity with real repositories: a Room database
 * built from the packaged asset, a preferences data store file and the shadow package manager. Two
 * apps are installed and the drawer is opened. The drawer's state is then read back from the
 * SavedStateHandle the view model writes to, polling while the main looper runs. Tapping an app
 * starts its activity and stores a launch count, which the test reads on the IO pool. Pausing and
 * resuming the activity reloads the lists, so the launched app shows as a top app and in home's
 * recommended row.
 */
package app.desktop.home

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.activityresult.ComponentActivityRegister
import app.analytics.FirebaseAnalyticsTracker
import app.context.ContextHolder
import app.desktop.DesktopRepository
import app.desktop.item.AppDrawerItemUiModel
import app.dragdrop.DesktopDragAndDropViewModel
import app.helper.GridDragAndDropHelper
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher.AppSource
import app.launcher.LaunchEventDto
import app.launcher2.LauncherDisplayInfo
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.systeminfo.AppEnvironment
import app.widget.state.WidgetRepository
import com.google.firebase.analytics.FirebaseAnalytics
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
import tracking.AnalyticsLogger
import testing.installLauncherApp

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeViewModelTest {
    /**
     * setup() brings the activity up to resumed; the controller is kept so the test can pause and
     * resume it later to make the view model reload.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val pm = activity.packageManager
    /**
     * Built from the packaged asset, so the repository starts from the stored desktop rows rather
     * than an empty schema.
     */
    private val db = room.Room.databaseBuilder(activity, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()
    /**
     * Handed to the view model, which saves the drawer state under "STATE"; awaitState reads that
     * key back from here.
     */
    private val savedState = SavedStateHandle()

    init {
        // The launcher's own package is installed from the manifest without an install source.
        shadowOf(pm).setInstallSourceInfo(activity.packageName, null, null)
    }

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    /**
     * Builds a fresh data store over the same file on each call, and DataStore refuses two active
     * stores on one file in a process, so call this once per test.
     */
    private fun viewModel(): HomeViewModel {
        val prefs = PrefsRepository(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(activity.filesDir, "drawer-test.preferences_pb")
            },
            activity.packageName,
        )
        val apps = InstalledAppsRepository(pm, AppEnvironment(activity, pm), DispatcherFactory(), activity.packageName)
        val widgets = WidgetRepository(
            android.appwidget.AppWidgetManager.getInstance(activity), WidgetProviderInfoMapper(activity, pm), DispatcherFactory(),
        )
        // The register only holds the activity weakly; the test's activity field keeps it
        // reachable.
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val launcherApps = activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        return HomeViewModel(
            IntentLauncher(register, activity),
            apps,
            DesktopRepository(db, apps, widgets, DispatcherFactory(), prefs, ContextHolder(activity)),
            LauncherDisplayInfo(launcherApps, activity),
            ScreenEventBus(DefaultScreen.INSTANCE),
            savedState,
            DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory()),
            prefs,
            DispatcherFactory(),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.application) }),
        )
    }

    /** The drawer's state as the view model saves it; the main looper runs its collectors. */
    private fun awaitState(done: (AppDrawerViewState) -> Boolean): AppDrawerViewState {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s in all, before giving up
        // waiting.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = savedState.get<AppDrawerViewState>("STATE")
            // A null state means the view model has not saved yet; done decides when the saved
            // state is far enough along.
            if (state != null && done(state)) return state
            Thread.sleep(10)
        }
        // After the last round the latest saved state is returned even if done never held, so the
        // caller's assertions show the mismatch; a state never saved fails on the !! instead.
        return savedState.get<AppDrawerViewState>("STATE")!!
    }

    /**
     * Every entry must be an AppDrawerItemUiModel, or the cast throws.
     */
    private fun AppDrawerViewState.names(list: List<Any>) = list.map { (it as AppDrawerItemUiModel).packageName }

    @Test
    fun openingTheDrawerListsAppsAndATapLaunchesAndRanksTheAppOnTop() {
        install("com.example.mail")
        install("com.example.news")
        val vm = viewModel()

        // The first opening loads the lists.
        runBlocking { vm.initAppDrawerCoroutine(false, LazyGridState(5), activity) }
        // Waits for both installed apps; nothing has been launched yet, so the top apps list stays
        // empty.
        val opened = awaitState { it.installedApps.size == 2 }
        assertEquals(listOf("com.example.mail", "com.example.news"), opened.names(opened.installedApps))
        assertEquals(emptyList<Any>(), opened.topApps)

        val news = opened.installedApps[1] as AppDrawerItemUiModel
        // The second entry's click event carries its package, the all-apps source and 2, all
        // pinned by this assertion.
        assertEquals(LaunchEventDto("com.example.news", AppSource.APPS_ALL, 2), news.onClickEvent.launch)
        vm.handleEvent(news.onClickEvent)
        assertEquals("com.example.news", shadowOf(activity).nextStartedActivity.component!!.packageName)
        // The launch is recorded (Room refuses the main thread, so it is read on the IO pool).
        val launches = (1..300).asSequence().map {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking(Dispatchers.IO) { db.dispatchHolder().queryTopLaunchedPackages() }.also { if (it.isEmpty()) Thread.sleep(10) }
        }.first { it.isNotEmpty() }
        assertEquals(listOf("com.example.news" to 1), launches.map { it.packageName to it.launchCount })

        // Coming back to the launcher reloads the lists: the launched app is now a top app.
        controller.pause().resume()
        // Resuming the activity triggers the reload; the wait ends once the top apps list is
        // filled.
        val back = awaitState { it.topApps.isNotEmpty() }
        assertEquals(listOf("com.example.news"), back.names(back.topApps))
        // The same package now carries the recommended source rather than the all-apps one.
        assertEquals(AppSource.APPS_RECOMMENDED, (back.topApps[0] as AppDrawerItemUiModel).onClickEvent.launch.source)
        // Home's recommended row holds it too, padded with empty cells to the 4 columns.
        val row = awaitState { it.homeUiModel?.items?.firstOrNull()?.label == "news" }.homeUiModel!!.items
        assertEquals(listOf("news", "", "", ""), row.map { it.label })
    }
}
