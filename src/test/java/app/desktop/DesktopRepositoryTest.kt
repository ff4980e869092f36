/*
 * Runs DesktopRepository against a Room database built from the packaged home-screen asset. Apps
 * and a widget provider are installed through Robolectric's package and widget shadows. Helpers
 * insert pages, items and placements straight through the database's accessors. The repository is
 * then driven by measuring the grid, a refresh action, a layout replacement or a data refresh, and
 * results are read back from the tables or from the published state. Every test body runs inside
 * onIo.
 */
package app.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import app.context.ContextHolder
import app.db.EntityInsertAdapter
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.model.DesktopAppItem
import app.desktop.model.DesktopGridType
import app.desktop.model.DesktopWidgetItem
import app.installedapps.InstalledAppsRepository
import app.installedapps.launchableActivityPackages
import app.desktop.entity.ItemLaunchEventEntity
import app.systeminfo.AppEnvironment
import app.widget.state.WidgetRepository
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import java.io.File
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import mapping.WidgetProviderInfoMapper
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
class DesktopRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    /**
     * A fixed timestamp for the created and updated columns, so inserted rows do not depend on the
     * clock.
     */
    private val now = OffsetDateTime.parse("2024-01-02T03:04:05Z")
    /**
     * The database is built from the packaged asset, so each test starts from its shipped desktops
     * and docks rather than from empty tables.
     */
    private val db = room.Room.databaseBuilder(context, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()
    private val appsRepository =
        InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName)
    private val prefs = PrefsRepository(
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(context.filesDir, "desktop-test.preferences_pb")
        },
        context.packageName
    )
    /**
     * The repository shares db with the helpers, so the rows they insert directly are what it
     * loads.
     */
    private val repository = DesktopRepository(
        db, appsRepository,
        WidgetRepository(appWidgetManager, WidgetProviderInfoMapper(context, pm), DispatcherFactory()),
        DispatcherFactory(), prefs, ContextHolder(context)
    )

    init {
        // The launcher's own package is installed from the manifest without an install source.
        shadowOf(pm).setInstallSourceInfo(context.packageName, null, null)
    }

    // Room refuses the main thread, so each test runs on the IO pool as the repository's callers do.
    private fun <T> onIo(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Installs pkg through the shared test helper, adding any extra intent filters, as the dialer
     * test does with ACTION_DIAL on tel.
     */
    private fun install(pkg: String, vararg extraFilters: IntentFilter) = pm.installLauncherApp(pkg, *extraFilters)

    /**
     * Installs the clock package and registers a home-screen widget provider for it that resizes
     * both ways and is labelled Clock. The loaded state's widget item reports that label as its
     * name.
     */
    private fun installClockWidget() {
        install("com.example.clock")
        shadowOf(appWidgetManager).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", "com.example.clock.Clock")
            providerInfo = ActivityInfo().apply {
                packageName = "com.example.clock"
                name = "com.example.clock.Clock"
                nonLocalizedLabel = "Clock"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock" }
            }
            widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
            resizeMode = AppWidgetProviderInfo.RESIZE_BOTH
        })
    }

    /** The packaged database's desktop of this grid, made the only active one when [active]. */
    private fun desktop(columns: Int, rows: Int, active: Boolean): DesktopEntity =
        if (active) repository.getDesktopForGrid(DesktopGridType.of(columns, rows))
        else db.crossProcessLock().loadDesktops().first { it.numOfColumns == columns && it.numOfRows == rows }

    /** The desktop's dock, as the packaged database ships it. */
    private fun dock(desktopId: Long): Long = db.sessionHolder().getDesktopDocks(desktopId).first().uid

    /**
     * Inserts a page for the desktop at index and returns its new id. Only the page at index 0 is
     * marked home.
     */
    private fun page(desktopId: Long, index: Int): Long =
        db.desktopDao().add(listOf(DesktopPageEntity(0, desktopId, index == 0, index, now, now))).first()

    /**
     * Inserts one item spanning span columns and span rows and returns its generated id. Every
     * other column gets the same value for all items.
     */
    private fun item(pkg: String, span: Int = 1, type: String = "APP", widgetClass: String? = null): Long =
        db.httpRequestBuilder().insertItemsWithIds(listOf(DesktopItemEntity(0, span, span, type, pkg, 7, widgetClass, now, now))).first()

    /**
     * Places the item on the page at the given column and row. The helper itself checks neither
     * bounds nor occupancy.
     */
    private fun onPage(pageId: Long, itemId: Long, column: Int, row: Int) =
        db.desktopStore2().insertAll(listOf(DesktopPageItemEntity(pageId, itemId, column, row, now, now)))

    /** Package names per page of the active desktop, pages in index order. */
    @Suppress("UNCHECKED_CAST")
    private fun activePages(): List<List<String>> {
        // The query result is untyped, so it is cast to desktop, then page, then placement to
        // item, with a null item allowed.
        val layout = db.desktopStore2().loadActiveDesktops()
            as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity?>>>
        // single() throws unless exactly one desktop is active. Null items and items without a
        // package name are left out of the page lists.
        return layout.values.single().entries.sortedBy { it.key.index }
            .map { (_, items) -> items.values.mapNotNull { it?.packageName } }
    }

    @Test
    fun loadingSwitchesToTheDesktopOfThePreferredGridAndCarriesItsApps() = onIo {
        install("com.example.mail")
        // A desktop is published only once both the apps and the widgets are known.
        installClockWidget()
        // The 5x5 desktop starts active, with mail in cell (4, 4), which does not exist on a 4x4
        // grid.
        val five = desktop(5, 5, true)
        onPage(page(five.uid, 0), item("com.example.mail"), 4, 4)
        val four = desktop(4, 4, false)

        // The preferred grid is 4x4 by default, so measuring the grid moves the home screen there.
        repository.updateDesktopGridPageDimensions(1000 to 1500, true)

        // Only the 4x4 desktop is active afterwards, so the switch also deactivated the 5x5 one.
        assertEquals(listOf(four.uid), db.crossProcessLock().loadDesktops().filter { it.isActive }.map { it.uid })
        val state = repository.appsInfoState.value as LoadedState
        assertEquals(DesktopGridType.FOUR_BY_FOUR, state.desktop.gridType)
        // Mail appears on the single page of the new desktop even though it was stored only on the
        // old one.
        assertEquals(listOf(listOf("com.example.mail")), activePages())
    }

    @Test
    fun refreshActionAutoFillsPagesWithTheListedAppsAndTheDockWithKeyApps() = onIo {
        // The apps are installed in reverse of the listed order, so the page order below does not
        // come from install order.
        listOf("e", "d", "c", "b", "a").forEach { install("com.example.$it") }
        install("com.example.dialer", IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        // A 2x2 grid holds four apps per page, so five apps need a second page.
        val desktop = desktop(2, 2, true)
        onPage(page(desktop.uid, 0), item("com.example.old"), 0, 0)
        val listed = listOf("a", "b", "c", "d", "e").map { "com.example.$it" }

        // One listed package is not installed, and it appears on no page.
        RefreshDesktopAction(repository, DesktopGridType.TWO_BY_TWO, listed + "com.example.missing")()

        // Everything stored before is gone; five apps by label on a 2x2 grid fill one page and
        // start a second, and the dialer goes to the dock.
        assertEquals(listOf(listed.take(4), listed.drop(4)), activePages())
        // Each single() requires exactly one entry at that level of the layout map, and the
        // innermost map's values are the dock's items.
        val dockItems = db.desktopStore().loadDesktopLayout().values.single().values.single()
        assertEquals(listOf("com.example.dialer"), dockItems.values.map { it?.packageName })
    }

    @Test
    fun replacingTheLayoutRenumbersPagesWithItemsAndDropsEmptyOnes() = onIo {
        install("com.example.a")
        val desktop = desktop(4, 4, true)
        page(desktop.uid, 0)
        onPage(page(desktop.uid, 1), item("com.example.a"), 0, 0)
        page(desktop.uid, 2)
        // com.example.b is never installed, yet its page survives below, so replacement drops
        // pages for being empty, not for holding uninstalled apps.
        onPage(page(desktop.uid, 3), item("com.example.b"), 1, 0)

        repository.replaceDesktopLayout(desktop.uid, false)

        val pages = db.desktopDao().getByDesktopId(desktop.uid)
        // Four stored pages become two, renumbered 0 and 1, and the first is made home.
        assertEquals(listOf(0 to true, 1 to false), pages.map { it.index to it.isHome })
    }

    @Test
    fun replacingTheLayoutKeepsPagesInIndexOrderWhateverOrderTheyWereStored() = onIo {
        install("com.example.a")
        val desktop = desktop(4, 4, true)
        // Page 1 is stored before page 0, so storage order and index order differ.
        val second = page(desktop.uid, 1)
        onPage(page(desktop.uid, 0), item("com.example.a"), 0, 0)
        onPage(second, item("com.example.b"), 0, 0)

        repository.replaceDesktopLayout(desktop.uid, false)

        assertEquals(listOf(listOf("com.example.a"), listOf("com.example.b")), activePages())
    }

    @Test
    fun refreshRefillsTheDesktopWithOnlyTheAppsStillInstalled() = onIo {
        install("com.example.kept")
        val desktop = desktop(4, 4, true)
        val first = page(desktop.uid, 0)
        val second = page(desktop.uid, 1)
        onPage(first, item("com.example.gone"), 0, 0)
        onPage(second, item("com.example.kept"), 3, 3)
        @Suppress("UNCHECKED_CAST")
        val pages = (db.desktopStore2().loadActiveDesktops().values.single()
            as Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>)

        // com.example.gone is not installed, so its page empties and goes, and kept ends up on the
        // one remaining page.
        repository.refreshDesktopData(pages, emptyMap(), DesktopGridType.FOUR_BY_FOUR)

        assertEquals(listOf(listOf("com.example.kept")), activePages())
    }

    @Test
    fun refreshWithNoAppStillInstalledEmptiesTheDesktopAndKeepsOneHomePage() = onIo {
        val desktop = desktop(4, 4, true)
        onPage(page(desktop.uid, 0), item("com.example.gone"), 0, 0)
        @Suppress("UNCHECKED_CAST")
        val pages = (db.desktopStore2().loadActiveDesktops().values.single()
            as Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>)

        repository.refreshDesktopData(pages, emptyMap(), DesktopGridType.FOUR_BY_FOUR)

        assertEquals(listOf(emptyList<String>()), activePages())
        // The single remaining page is the home page, even though it holds nothing.
        assertEquals(listOf(true), db.desktopDao().getByDesktopId(desktop.uid).map { it.isHome })
    }

    @Test
    fun loadedStateHoldsPagesDockAndWidgetsOfInstalledItems() = onIo {
        install("com.example.mail")
        installClockWidget()
        // The preferred grid is 4x4 by default, so a 4x4 desktop loads as it is.
        val desktop = desktop(4, 4, true)
        // Uses the dock that ships with the packaged desktop instead of creating one.
        val dockId = dock(desktop.uid)
        val pageId = page(desktop.uid, 0)
        val mail = item("com.example.mail")
        // A 2x2 widget placed at (1, 1) covers cells (1, 1) through (2, 2).
        val clock = item("com.example.clock", span = 2, type = "WIDGET", widgetClass = "com.example.clock.Clock")
        onPage(pageId, mail, 0, 0)
        onPage(pageId, clock, 1, 1)
        // This package is never installed.
        onPage(pageId, item("com.example.removed"), 3, 3)
        val docked = item("com.example.mail")
        // Docks a second, separate mail item, which the dock's grid reports at [0][2].
        db.desktopStore().saveAll(listOf(DesktopDockItemEntity(dockId, docked, 2, 0, now, now)))

        // Measuring the page grid is what starts the load.
        repository.updateDesktopGridPageDimensions(1000 to 1500, true)

        val state = repository.appsInfoState.value as LoadedState
        assertEquals(DesktopGridType.FOUR_BY_FOUR, state.homeStyleConfig.desktopGridType)
        val page = state.desktop.pages.single()
        // The item whose app is gone is left out; the widget covers its 2x2 span in the grid.
        assertEquals(listOf(mail, clock), page.items.map { it.id })
        assertEquals("com.example.mail", (page.items[0] as DesktopAppItem).appInfo.packageName)
        assertEquals("Clock", (page.items[1] as DesktopWidgetItem).name)
        // Both corner cells of the widget's span hold its id, while the removed item's cell stays
        // empty.
        assertEquals(listOf(clock, clock), listOf(page.gridRepresentation[1][1], page.gridRepresentation[2][2]))
        assertEquals(null, page.gridRepresentation[3][3])
        assertEquals(docked, state.desktop.dock.gridRepresentation[0][2])
        // and the stored item whose app is gone has been pruned.
        assertEquals(listOf(listOf("com.example.mail", "com.example.clock")), activePages())
    }

    @Test
    fun mostLaunchedInstalledAppsComeFirstInTheRecommendedApps() = onIo {
        install("com.example.a")
        install("com.example.b")
        // Six launch events: b three times, a twice, and one for a package that is not installed.
        EntityInsertAdapter(db, 6).insertAll(listOf("a", "b", "b", "gone", "b", "a").map {
            ItemLaunchEventEntity(0, "com.example.$it", "desktop", 0, now, now)
        })

        // b, launched three times, must come before a, launched twice, and the uninstalled package
        // must not appear.
        repository.recommendedAppsLoadCoroutine(false)

        assertEquals(listOf("com.example.b", "com.example.a"), repository.homeDataState.value.data.map { it.packageName })
    }
}
