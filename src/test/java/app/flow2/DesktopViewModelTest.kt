/*
 * Runs DesktopViewModel against real collaborators: a Room database built from the packaged asset,
 * a DataStore preferences file, and Robolectric's package and widget managers. Each test seeds
 * pages, items and dock rows through the DAOs on the IO pool before the view model is first used.
 * It then sends LoadDesktopEvent and polls the state while idling the main looper, because the
 * view model hands work to IO and back. The tests cover the loaded pages, dock and wallpaper,
 * launching an app, removing a widget with its host id, the desktop menu's edit, settings and
 * wallpaper actions, and trimming empty pages when edit mode ends. Screen changes are read from
 * the shared event bus.
 */
package app.flow2

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import app.context.ContextHolder
import app.contextmenu.ContextMenuRequest
import app.contextmenu.EditItem
import app.contextmenu.OpenLauncherSettings
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.contextmenu.events.OnAppContextMenuRequested
import app.contextmenu.model.SimpleContextMenuItem
import app.core.flow.CallbackRouter
import app.desktop.DesktopRepository
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.dragdrop.DesktopDragAndDropViewModel
import app.helper.GridDragAndDropHelper
import app.inject.AppComponent
import app.inject.ComponentHolder
import app.inject.ProviderSwitch
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher.AppSource
import app.launcher.LaunchEventDto
import app.launcher.RemoveDesktopItemDto
import app.launcher2.LauncherDisplayInfo
import app.launcher3.DefaultLauncherPromptManager
import app.lib.ApiRequestFactory
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SettingsScreen
import app.navigation.routes.Wallpaper
import app.systeminfo.AppEnvironment
import app.tasks.TaskBootstrap
import app.ui.model.GridItemResizeHelper
import app.ui.model.ResizeHelper
import app.wallpaper2.WallpaperState
import app.widget.state.WidgetRepository
import appsflyer.AppsFlyerModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import com.yahoo.launcher.R
import events.CloseWidgetsEvent
import events.EditModeExitedEvent
import events.LaunchItemEvent
import events.LoadDesktopEvent
import events.RemoveAppEvent
import events.RemoveItemEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapping.WidgetProviderInfoMapper
import content.ContentSetter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AnalyticsLogger
import java.io.File
import java.lang.ref.WeakReference
import java.time.OffsetDateTime
import testing.installLauncherApp
import testing.installWidgetProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesktopViewModelTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pm = activity.packageManager
    /**
     * Fixed timestamp for the created and updated columns of every seeded row.
     */
    private val now = OffsetDateTime.parse("2024-01-02T03:04:05Z")
    /**
     * The data store runs on this scope; close() cancels it after each test.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val db = room.Room.databaseBuilder(activity, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()
    private val prefs = PrefsRepository(
        PreferenceDataStoreFactory.create(scope = storeScope) {
            // The file is deleted when the store first asks for its path, so each test starts
            // without stored preferences such as a wallpaper.
            File(activity.filesDir, "home-test.preferences_pb").apply { delete() }
        },
        activity.packageName,
    )
    private val appsRepository = InstalledAppsRepository(pm, AppEnvironment(activity, pm), DispatcherFactory(), activity.packageName)
    private val repository = DesktopRepository(
        db, appsRepository,
        WidgetRepository(AppWidgetManager.getInstance(activity), WidgetProviderInfoMapper(activity, pm), DispatcherFactory()),
        DispatcherFactory(), prefs, ContextHolder(activity),
    )
    private val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
    /**
     * Records the ids the widget host is asked to delete; checked after a widget removal.
     */
    private val deletedWidgetIds = mutableListOf<Int>()
    // The framework's host asks the system service, which Robolectric leaves out; this one notes the id instead.
    private val widgetHost = object : AppWidgetHost(activity, 1) {
        override fun deleteAppWidgetId(appWidgetId: Int) { deletedWidgetIds += appWidgetId }
    }
    private val events = ScreenEventBus(DefaultScreen.INSTANCE)
    /**
     * Cleared at construction, so the event names checked in the edit-mode test come only from
     * that test.
     */
    private val firebase = FirebaseAnalytics.getInstance(activity).apply { a.events.clear() }

    // Built as ProviderSwitch and ServiceProvider (case 6) build it.
    private val viewModel by lazy {
        // This runs inside a lazy block, so the view model is built on its first use in
        // loadDesktop, after each test has seeded its rows and installed its packages.
        val tracker = FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase })
        val displayInfo = LauncherDisplayInfo(activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps, activity)
        val appsFlyer = AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(activity)), 1)))
        DesktopViewModel(
            SavedStateHandle(), activity.cacheDir, IntentLauncher(register, activity), repository, events,
            app.widget3.AppWidgetHelper(AppWidgetManager.getInstance(activity), ActivityResultHelper(), ActivityResultHelperLegacy(), register, widgetHost),
            DispatcherFactory(), displayInfo,
            DefaultLauncherPromptManager(appsRepository, prefs, ActivityDependencies(register, ActivityResultHelper()), tracker, appsFlyer),
            prefs, DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory()), tracker,
            ResizeHelper(GridItemResizeHelper(), DispatcherFactory()),
        )
    }

    init {
        shadowOf(pm).setInstallSourceInfo(activity.packageName, null, null)
    }

    @After
    fun close() {
        // Stops the data store's scope so its work does not outlive the test.
        storeScope.cancel()
    }

    private fun install(pkg: String) = pm.installLauncherApp(pkg)

    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The packaged 4x4 active desktop (the default preferred grid) with a first page; returns both. */
    private fun desktop(): Pair<Long, Long> = onIo {
        // Uses the active desktop from the packaged rows and adds a page at index 0; the pair is
        // the desktop id and the page id.
        val desktop = db.crossProcessLock().loadDesktops().first { it.isActive }.uid
        desktop to db.desktopDao().add(listOf(DesktopPageEntity(0, desktop, true, 0, now, now))).first()
    }

    /**
     * Stores a 1x1 item and returns its id; app items pass no widget id or provider class.
     */
    private fun item(pkg: String, type: String = "APP", widgetId: Int? = null, widgetClass: String? = null): Long = onIo {
        db.httpRequestBuilder().insertItemsWithIds(listOf(DesktopItemEntity(0, 1, 1, type, pkg, widgetId, widgetClass, now, now))).first()
    }

    /**
     * The clock package is also installed as a launcher app, so a clock widget item is not pruned
     * for lacking a launcher entry.
     */
    private fun installClockWidget() {
        install("com.example.clock")
        AppWidgetManager.getInstance(activity).installWidgetProvider(ComponentName("com.example.clock", "com.example.clock.Clock"))
    }

    /**
     * Places the item in row 0 of the page, at the given column.
     */
    private fun onPage(pageId: Long, itemId: Long, column: Int) =
        onIo { db.desktopStore2().insertAll(listOf(DesktopPageItemEntity(pageId, itemId, column, 0, now, now))) }

    /** Runs the main looper until [done] holds: the view model's coroutines hand work to IO and back. */
    private fun await(done: () -> Boolean) {
        // A 30 s ceiling; each round idles the main looper, checks done, then sleeps 10 ms.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails with a message once the deadline passes, rather than polling forever.
            check(System.currentTimeMillis() < deadline) { "not reached in 30 s" }
            Thread.sleep(10)
        }
    }

    /**
     * The state is read again after the condition held, so a later update could already be in the
     * returned value.
     */
    private fun awaitState(done: (HomeViewState) -> Boolean): HomeViewState {
        await { done(viewModel.stateHolder.state.value) }
        return viewModel.stateHolder.state.value
    }

    /** The ids of the items stored on the active desktop's pages. */
    @Suppress("UNCHECKED_CAST")
    private fun pageItemIds(): List<Long> = onIo {
        (db.desktopStore2().loadActiveDesktops() as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity?>>>)
            .values.single().values.flatMap { it.keys.map { pageItem -> pageItem.desktopItemId } }
    }

    /**
     * Null until the desktop view state is a LoadedState.
     */
    private fun loaded(state: HomeViewState) = (state.desktopViewState as? LoadedState)?.desktop

    private fun loadDesktop(): HomeViewState {
        // A desktop is published once both the apps and the widgets are known.
        installClockWidget()
        // The grid page is measured once the home screen is laid out.
        repository.desktopGridPageDimensPx = 1000 to 1500
        // Every test calls loadDesktop once, before any other use of the view model.
        viewModel.onEvent(LoadDesktopEvent)
        return awaitState { loaded(it) != null }
    }

    @Test
    fun loadEventShowsThePagesTheDockAndTheWallpaper() {
        install("com.example.mail")
        install("com.example.phone")
        // Mail goes on the new page at column 0; the phone goes into the active desktop's dock at
        // position 0.
        val (desktopId, pageId) = desktop()
        onPage(pageId, item("com.example.mail"), 0)
        // The dock row comes from the packaged data for this desktop.
        val dockId = onIo { db.sessionHolder().getDesktopDocks(desktopId).first().uid }
        onIo { db.desktopStore().saveAll(listOf(DesktopDockItemEntity(dockId, item("com.example.phone"), 0, 0, now, now))) }
        // Written to preferences before the load, so the view model picks the wallpaper up from
        // there.
        runBlocking { prefs.setWallpaperState(WallpaperState("/data/wall.png", 7, 1f, 0f, 0f)) }

        val state = loadDesktop()

        val desktop = loaded(state)!!
        assertEquals(desktopId, desktop.id)
        // The stored page, then the placeholder for a new page.
        assertEquals(listOf(listOf("com.example.mail"), emptyList()), desktop.pages.map { p -> p.items.map { it.icon.packageName } })
        // Dock items are mapped to package names the same way as page items.
        assertEquals(listOf("com.example.phone"), desktop.dock.items.map { it.icon.packageName })
        // The wallpaper can arrive after the desktop, so it is awaited on its own.
        assertEquals("/data/wall.png", (awaitState { it.wallpaperStateHolder is WallpaperState }.wallpaperStateHolder as WallpaperState).path)

        // On resume the finished load is run again, and shows what was stored since. A load still running keeps
        // going instead, so the first one is let finish.
        await { viewModel.job!!.isCompleted }
        // Adds the phone at column 1 of the same page while no load is running.
        onPage(pageId, item("com.example.phone"), 1)
        viewModel.onEvent(LoadDesktopEvent)
        // The reload lists the page's items in column order, mail then phone.
        val reloaded = awaitState { loaded(it)!!.pages.first().items.map { i -> i.icon.packageName } == listOf("com.example.mail", "com.example.phone") }

        // The home pager composes the loaded pages and dock through the editable grid.
        ContentSetter.setContent(activity) { composer: Q.o, _: Int ->
            HomeScreenUi.HomePagerContent(reloaded, c0.l_2.d, D.e_2(0, 0f) { 2 }, {}, {}, {}, {}, false, {}, {}, {}, composer, 0, 0)
        }
    }

    @Test
    fun launchingAnAppStartsItAndRecordsTheLaunch() {
        install("com.example.mail")
        val (_, pageId) = desktop()
        onPage(pageId, item("com.example.mail"), 0)
        loadDesktop()

        // The event carries the package, the dock source and -1; the launch is started from the
        // event alone, with no desktop lookup needed in this test.
        viewModel.onEvent(LaunchItemEvent(LaunchEventDto("com.example.mail", AppSource.DESKTOP_DOCK, -1)))

        // Asserted right after onEvent, so the activity start happens within the event handling
        // itself.
        assertEquals("com.example.mail", shadowOf(activity).nextStartedActivity.component?.packageName)
        // The launch row is written on another coroutine, so it is polled for.
        await { onIo { db.dispatchHolder().queryTopLaunchedPackages() }.isNotEmpty() }
        assertEquals(listOf("com.example.mail" to 1), onIo { db.dispatchHolder().queryTopLaunchedPackages() }.map { it.packageName to it.launchCount })
        // The launch adds nothing to the desktop.
        assertEquals(1, onIo { db.desktopDao().getByDesktopId(db.crossProcessLock().loadDesktops().first { it.isActive }.uid) }.size)
    }

    @Test
    fun removingAWidgetAfterItsConfirmDeletesItsRowsAndItsHostId() {
        install("com.example.mail")
        val (_, pageId) = desktop()
        // Host id 42 is stored on the widget's item row and expected back in deletedWidgetIds.
        val widgetId = 42
        val mail = item("com.example.mail")
        val clock = item("com.example.clock", "WIDGET", widgetId, "com.example.clock.Clock")
        onPage(pageId, mail, 0)
        onPage(pageId, clock, 1)
        loadDesktop()
        // Built from the clock item's id, its label, its package and its host widget id.
        val dto = RemoveDesktopItemDto(clock, "Clock", "com.example.clock", widgetId)

        // The first event stores the dto for the confirm step; RemoveAppEvent then confirms it.
        viewModel.onEvent(RemoveItemEvent(dto))
        assertEquals(dto, viewModel.stateHolder.state.value.removeItemDto)
        viewModel.onEvent(RemoveAppEvent(dto))

        // The confirm dialog closes and the desktop reloads without the item.
        assertEquals(listOf(listOf(mail, clock)), loaded(viewModel.stateHolder.state.value)!!.pages.dropLast(1).map { p -> p.items.map { it.id } })
        // Right after the confirm, the loaded desktop still lists both items (the trailing
        // placeholder page is dropped before comparing); the reload without the clock arrives
        // later.
        val state = awaitState { s -> loaded(s)?.pages?.first()?.items?.map { it.id } == listOf(mail) }
        assertNull(state.removeItemDto)
        // Both item ids are queried, and only the mail row remains.
        await { onIo { db.httpRequestBuilder().loadItemsByIds(longArrayOf(clock, mail)) }.map { it.uid } == listOf(mail) }
        assertEquals(listOf(mail), pageItemIds())
        // The host is asked to delete only the widget's id, once.
        assertEquals(listOf(widgetId), deletedWidgetIds)
    }

    /** A long press on the desktop's empty space opens its menu. */
    private fun openDesktopMenu(): List<Int> {
        // The desktop's menu model is taken from the state unchanged, with the press placed at
        // (400, 900).
        val model = viewModel.stateHolder.state.value.desktopContextMenuModel
        viewModel.handleEvent(OnAppContextMenuRequested(ContextMenuRequest(model, Offset(400f, 900f), IntSize(0, 0), null), Offset(1080f, 2000f), Offset(0f, 0f), 2f))
        val menu = viewModel.stateHolder.state.value.contextMenuState
        // The menu must be visible before its items are read.
        assertTrue(menu.visible)
        // Returns the items' text resources in group order; every item must be a
        // SimpleContextMenuItem, or the cast throws.
        return menu.model.itemGroups.flatten().map { (it as SimpleContextMenuItem).textRes }
    }

    @Test
    fun editFromTheDesktopMenuEntersEditModeWithTheWidgetSheetAndLeavingTrimsEmptyPages() {
        install("com.example.mail")
        install("com.example.phone")
        val (desktopId, firstPage) = desktop()
        onPage(firstPage, item("com.example.mail"), 0)
        // A second page left empty at index 1 and a third at index 2; only the third gets an item.
        val (emptyPage, lastPage) = onIo {
            db.desktopDao().add(listOf(DesktopPageEntity(0, desktopId, false, 1, now, now), DesktopPageEntity(0, desktopId, false, 2, now, now)))
        }.let { it[0] to it[1] }
        onPage(lastPage, item("com.example.phone"), 0)
        loadDesktop()

        openDesktopMenu()
        // Asserted at once: choosing edit closes the menu, enters edit mode and opens the widget
        // sheet within the event handling.
        viewModel.handleEvent(OnAppContextMenuItemClicked(EditItem))
        val editing = viewModel.stateHolder.state.value
        assertTrue(editing.inEditMode)
        assertFalse(editing.contextMenuState.visible)
        assertEquals(BottomSheetType.WIDGET, editing.bottomSheetType)
        // Closing the widget sheet resets the sheet type to NONE without leaving edit mode.
        viewModel.onEvent(CloseWidgetsEvent)
        assertEquals(BottomSheetType.NONE, viewModel.stateHolder.state.value.bottomSheetType)

        // Leaving edit mode for this desktop is what removes the empty page.
        viewModel.onEvent(EditModeExitedEvent(desktopId))

        assertFalse(viewModel.stateHolder.state.value.inEditMode)
        // The empty page goes and the last one moves up; the desktop shows the two, then the new-page placeholder.
        await { onIo { db.desktopDao().getByDesktopId(desktopId) }.map { it.uid to it.index } == listOf(firstPage to 0, lastPage to 1) }
        // 0L is the id of the new-page placeholder, which follows the stored pages.
        awaitState { loaded(it)?.pages?.map { p -> p.id } == listOf(firstPage, lastPage, 0L) }
        assertTrue(emptyPage !in onIo { db.desktopDao().getByDesktopId(desktopId) }.map { it.uid })
        // The context menu events are filtered out, leaving the sheet and edit-mode events in the
        // order they were logged.
        assertEquals(listOf("open_widgets", "close_widgets", "edit_mode_exited"), firebase.a.events.map { it.getString("name") }.filter { it != "context_menu_opened" && it != "context_menu_action" })
    }

    @Test
    fun desktopMenuOffersEditWallpapersAndSettingsAndOpensTheirScreens() {
        install("com.example.mail")
        val (_, pageId) = desktop()
        onPage(pageId, item("com.example.mail"), 0)
        loadDesktop()
        val screens = mutableListOf<Any?>()
        // The unconfined collector records each screen event as soon as it is emitted, in order.
        val listener = CoroutineScope(Dispatchers.Unconfined).launch { events.eventFlow.collect { screens += it } }

        assertEquals(
            listOf(R.string.home_context_menu_edit, R.string.home_context_menu_wallpapers, R.string.home_context_menu_settings),
            openDesktopMenu(),
        )
        // Settings sends the settings screen straight away, with no polling needed.
        viewModel.handleEvent(OnAppContextMenuItemClicked(OpenLauncherSettings))
        assertEquals(listOf(SettingsScreen.INSTANCE), screens)

        openDesktopMenu()
        // The second item of the first group is the wallpapers entry, by the order asserted above.
        viewModel.handleEvent(OnAppContextMenuItemClicked(viewModel.stateHolder.state.value.desktopContextMenuModel.itemGroups[0][1].action))
        // Wallpapers asks for a screenshot of the home screen; the captured picture opens the wallpaper screen.
        assertTrue(viewModel.stateHolder.state.value.screenshotRequested)
        // The router over the view model is called with a 4 x 8 bitmap as the captured picture.
        @Suppress("UNCHECKED_CAST")
        (CallbackRouter(27, viewModel) as (Any?) -> Unit)(ImageBitmap(Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888)))
        // The request flag is cleared before the wallpaper screen is sent.
        awaitState { !it.screenshotRequested }
        await { screens.size == 2 }
        val shot = File((screens[1] as Wallpaper).screenshotFilePath!!)
        // The screenshot is saved in the cache directory given to the view model.
        assertEquals(activity.cacheDir, shot.parentFile)
        // The saved file decodes with the bitmap's height of 8.
        assertEquals(8, BitmapFactory.decodeFile(shot.path).height)
        // Cancels the collector so it does not outlive the test.
        listener.cancel()
    }
}
