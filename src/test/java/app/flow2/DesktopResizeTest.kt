/*
 * Resizes a clock widget on the desktop end to end. The test registers a package with a launcher
 * activity and a resizable home-screen widget provider in Robolectric's shadows. It stores a 2x2
 * widget item on a new page of the active desktop, in a Room database built from the packaged
 * asset, and loads that desktop through a real DesktopViewModel. Resize events are passed to a
 * callback router built over the view model; after each one the test polls the state while idling
 * the main looper. It checks the new span and position in both the view state and the stored rows,
 * and that ending a resize for another id stores nothing.
 */
package app.flow2

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.activityresult.ActivityDependencies
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import app.activityresult.legacy.ActivityResultHelperLegacy
import app.analytics.FirebaseAnalyticsTracker
import app.context.ContextHolder
import app.core.flow.CallbackRouter
import app.desktop.DesktopRepository
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.item.DesktopWidgetItemUiModel
import app.dragdrop.DesktopDragAndDropViewModel
import app.helper.GridDragAndDropHelper
import app.icon.GridPosition
import app.icon.GridSize
import app.inject.AppComponent
import app.inject.ComponentHolder
import app.inject.ProviderSwitch
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher2.LauncherDisplayInfo
import app.launcher3.DefaultLauncherPromptManager
import app.lib.ApiRequestFactory
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.systeminfo.AppEnvironment
import app.tasks.TaskBootstrap
import app.ui.model.GridItemResizeHelper
import app.ui.model.OnResizeEnd
import app.ui.model.OnResizeRequest
import app.ui.model.OnSizeChange
import app.ui.model.ResizeHelper
import app.widget.state.WidgetRepository
import appsflyer.AppsFlyerModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import events.LoadDesktopEvent
import java.io.File
import java.lang.ref.WeakReference
import java.time.OffsetDateTime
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesktopResizeTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pm = activity.packageManager
    private val appWidgetManager = AppWidgetManager.getInstance(activity)
    /**
     * Timestamp for the created and updated columns of the rows inserted below.
     */
    private val now = OffsetDateTime.now()
    private val db = room.Room.databaseBuilder(activity, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()

    /**
     * Room refuses queries on the main thread, so each database call runs blocking on the IO pool.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    // Built as ProviderSwitch and ServiceProvider build it.
    private fun viewModel(repository: DesktopRepository, apps: InstalledAppsRepository, prefs: PrefsRepository): DesktopViewModel {
        // One register is shared by the intent launcher, the widget helper and the prompt
        // manager's activity dependencies.
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val tracker = FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(activity) })
        val appsFlyer = AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(activity)), 1)))
        return DesktopViewModel(
            SavedStateHandle(), activity.cacheDir, IntentLauncher(register, activity), repository, ScreenEventBus(DefaultScreen.INSTANCE),
            app.widget3.AppWidgetHelper(appWidgetManager, ActivityResultHelper(), ActivityResultHelperLegacy(), register, AppWidgetHost(activity, 1)),
            DispatcherFactory(), LauncherDisplayInfo(activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps, activity),
            DefaultLauncherPromptManager(apps, prefs, ActivityDependencies(register, ActivityResultHelper()), tracker, appsFlyer),
            prefs, DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory()), tracker,
            ResizeHelper(GridItemResizeHelper(), DispatcherFactory()),
        )
    }

    /**
     * Up to 500 rounds of idling the main looper, checking and sleeping 10 ms, which is the 5 s in
     * the error; idling first lets posted state updates land before done reads them.
     */
    private fun DesktopViewModel.awaitState(done: (HomeViewState) -> Boolean): HomeViewState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(stateHolder.state.value)) return stateHolder.state.value
            Thread.sleep(10)
        }
        // The message includes the last state, so a step that never completes shows where the
        // state stopped.
        error("not reached in 5 s: ${stateHolder.state.value}")
    }

    @Test
    fun resizingAWidgetStoresItsNewSpanAndPositionAndEndingElsewhereCancels() {
        shadowOf(pm).setInstallSourceInfo(activity.packageName, null, null)
        // The application info is marked installed and enabled, with a fixed label, so the package
        // is listed as an installed app.
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = "com.example.clock"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.clock"; nonLocalizedLabel = "Clock"; flags = ApplicationInfo.FLAG_INSTALLED; enabled = true
            }
        })
        shadowOf(pm).setInstallSourceInfo("com.example.clock", null, null)
        val clock = ComponentName("com.example.clock", "com.example.clock.Clock")
        // Items of apps with no launcher entry are pruned from the desktop.
        shadowOf(pm).addActivityIfNotPresent(ComponentName(clock.packageName, "com.example.clock.Main"))
        shadowOf(pm).addIntentFilterForActivity(ComponentName(clock.packageName, "com.example.clock.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // resizeMode allows both horizontal and vertical resizing, the case the 3x3 resize below
        // exercises; the category puts the provider among home-screen widgets.
        shadowOf(appWidgetManager).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = clock
            providerInfo = ActivityInfo().apply {
                packageName = clock.packageName
                name = clock.className
                nonLocalizedLabel = "Clock"
                applicationInfo = ApplicationInfo().apply { packageName = clock.packageName }
            }
            widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
            resizeMode = AppWidgetProviderInfo.RESIZE_BOTH
        })
        // The packaged 4x4 desktop with the clock widget (2x2) at column 1, row 1.
        val widgetId = onIo {
            // The active desktop from the packaged data, so the new page belongs to the desktop
            // the view model loads.
            val desktop = db.crossProcessLock().loadDesktops().first { it.isActive }.uid
            // The insert returns the new page's id, which links the item to the page below.
            val page = db.desktopDao().add(listOf(DesktopPageEntity(0, desktop, true, 0, now, now))).first()
            // A 2x2 WIDGET item naming the clock's package and provider class, with 30 in the
            // widget id field; the call returns the new item's id.
            val item = db.httpRequestBuilder()
                .insertItemsWithIds(listOf(DesktopItemEntity(0, 2, 2, "WIDGET", clock.packageName, 30, clock.className, now, now))).first()
            // The position is kept on the page-item row and the span on the item row, which is why
            // stored() reads both tables.
            db.desktopStore2().insertAll(listOf(DesktopPageItemEntity(page, item, 1, 1, now, now)))
            // The item id is returned to read the rows back later and to build a different id for
            // the cancel case.
            item
        }
        // A separate preferences file, so this test's data store does not share a file with the
        // other tests.
        val prefs = PrefsRepository(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(activity.filesDir, "resize-test.preferences_pb")
            },
            activity.packageName,
        )
        val apps = InstalledAppsRepository(pm, AppEnvironment(activity, pm), DispatcherFactory(), activity.packageName)
        val repository = DesktopRepository(
            db, apps, WidgetRepository(appWidgetManager, WidgetProviderInfoMapper(activity, pm), DispatcherFactory()),
            DispatcherFactory(), prefs, ContextHolder(activity),
        )
        val vm = viewModel(repository, apps, prefs)
        // Set before the load, so the desktop is laid out against a 1000 x 1500 px page.
        repository.desktopGridPageDimensPx = 1000 to 1500
        vm.onEvent(LoadDesktopEvent)
        // Null until the desktop is loaded and the first item on its first page is the widget.
        fun widget(state: HomeViewState) = ((state.desktopViewState as? LoadedState)?.desktop?.pages?.firstOrNull()
            ?.items?.firstOrNull() as? DesktopWidgetItemUiModel)
        // resizeSource identifies the widget in every resize event below.
        val source = widget(vm.awaitState { widget(it) != null })!!.resizeSource
        // The router built over vm is called as a one-argument function with each resize event;
        // the suppression covers the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val resize = CallbackRouter(26, vm) as (Any?) -> Unit

        // Dragging the top-left handle one cell up-left, growing the far edge by one: 3x3 at (0, 0).
        // Each event is handed on in its own coroutine, so each step waits for the last to show.
        resize(OnResizeRequest(source, true))
        // Waits for the resize model, so the size change below applies to an active resize.
        vm.awaitState { it.resizeUiModel != null }
        resize(OnSizeChange(source, Pair(-1, -1), Pair(1, 1)))
        // The suggestion only reaches 3x3 once the change has been handled on its own coroutine.
        val suggested = vm.awaitState { it.resizeUiModel?.suggestedSizeInGrid == GridSize(3, 3) }.resizeUiModel!!
        assertEquals(GridPosition(0, 0), suggested.suggestedPosInGrid)
        // Ending with the same source commits the suggested size and position.
        resize(OnResizeEnd(source))

        // The stored position and span; the item is updated in memory first, then in the database.
        val stored = {
            onIo {
                // Both rows are read on the IO pool; the page-item entry is cast to the entity
                // type to reach its position columns.
                val item = db.httpRequestBuilder().loadItemsByIds(longArrayOf(widgetId)).first()
                val cell = db.desktopStore2().findPageItemsByItemIds(longArrayOf(widgetId)).first() as DesktopPageItemEntity
                listOf(cell.posInGridColumn, cell.posInGridRow, item.columnSpan, item.rowSpan)
            }
        }
        // One condition polls both the in-memory widget and the database, covering the gap between
        // the two updates.
        val resized = vm.awaitState { widget(it)?.columnSpan == 3 && stored() == listOf(0, 0, 3, 3) }
        // gridPos follows the widget's new top-left corner.
        assertEquals(Pair(0, 0), widget(resized)!!.gridPos)

        // Ending the resize for another item cancels it and stores nothing.
        resize(OnResizeEnd(source.copy(id = widgetId + 1)))
        // The resize model is cleared even though the id did not match.
        vm.awaitState { it.resizeUiModel == null }
        // The rows keep the values stored by the first resize.
        assertEquals(listOf(0, 0, 3, 3), stored())
    }
}
