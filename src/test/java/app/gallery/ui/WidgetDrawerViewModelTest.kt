/*
 * Builds a WidgetDrawerViewModel by hand from real repositories over Robolectric's package and
 * widget managers and a Room database created from a packaged asset, then refreshes it and polls
 * its store. After setting the grid page size, the test checks how widgets are grouped by app, how
 * their sizes become cell spans, which category they must have, and how group expansion survives a
 * reload but not the drawer closing.
 */
package app.gallery.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.analytics.FirebaseAnalyticsTracker
import app.context.ContextHolder
import app.desktop.DesktopRepository
import app.desktop.updateDesktopGridPageDimensions
import app.dragdrop.DesktopDragAndDropViewModel
import app.gallery.mapper.WidgetDrawerUiMapper
import app.helper.GridDragAndDropHelper
import app.icon.GridSize
import app.installedapps.InstalledAppsRepository
import app.systeminfo.AppEnvironment
import app.widget.state.WidgetRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.launcher.db.AppDatabase
import dispatchers.DispatcherFactory
import java.io.File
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
import tracking.AnalyticsLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetDrawerViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    /**
     * The database is created from the packaged asset, which supplies the home grid that the
     * repository sizes widgets against.
     */
    private val db = room.Room.databaseBuilder(context, AppDatabase::class.java, "homescreen-db")
        .createFromAsset("database/homescreen.db").build()

    /**
     * Each package's label is the last name segment with its first letter capitalised, so
     * "com.example.clock" becomes "Clock", the group name asserted below.
     */
    private fun install(pkg: String) = shadowOf(pm).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = pkg.substringAfterLast('.').replaceFirstChar { it.uppercase() }
        }
    })

    /**
     * Sizes are given in pixels, and the activity label becomes the widget's listed name.
     */
    private fun provider(pkg: String, name: String, minWidthPx: Int, minHeightPx: Int, category: Int) =
        shadowOf(appWidgetManager).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName(pkg, "$pkg.$name")
            providerInfo = ActivityInfo().apply {
                packageName = pkg
                this.name = "$pkg.$name"
                nonLocalizedLabel = name
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
            widgetCategory = category
            minWidth = minWidthPx
            minHeight = minHeightPx
        })

    /**
     * The loop idles the main looper up to 300 times with 10 ms sleeps; if the condition never
     * holds, it returns the last state so that the assertions report the mismatch.
     */
    private fun WidgetDrawerViewModel.awaitState(done: (WidgetDrawerViewState) -> Boolean): WidgetDrawerViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(store.state.value)) return store.state.value
            Thread.sleep(10)
        }
        return store.state.value
    }

    @Test
    fun listsHomeScreenWidgetsByAppWithSpansFromTheirMinimumSizesAndExpandsAGroup() {
        install("com.example.clock")
        install("com.example.mail")
        val home = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
        provider("com.example.mail", "Inbox", 600, 1600, home)
        provider("com.example.clock", "Analog", 250, 110, home)
        provider("com.example.clock", "Digital", 251, 400, home)
        // A keyguard-only widget, which must not be listed because only home-screen widgets are
        // expected.
        provider("com.example.clock", "Lock", 100, 100, AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD)
        // The preferences are backed by a DataStore file in the app's files directory.
        val prefs = PrefsRepository(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(context.filesDir, "widget-drawer-test.preferences_pb")
            },
            context.packageName,
        )
        val apps = InstalledAppsRepository(pm, AppEnvironment(context, pm), DispatcherFactory(), context.packageName)
        val widgets = WidgetRepository(appWidgetManager, WidgetProviderInfoMapper(context, pm), DispatcherFactory())
        val desktopRepository = DesktopRepository(db, apps, widgets, DispatcherFactory(), prefs, ContextHolder(context))
        val vm = WidgetDrawerViewModel(
            SavedStateHandle(), desktopRepository, widgets, WidgetDrawerUiMapper(),
            DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory()), DispatcherFactory(), prefs,
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = FirebaseAnalytics.getInstance(context) }),
        )
        // The packaged 4x4 home grid measured at 1000x1500 px: cells of 250x375 px.
        runBlocking(Dispatchers.IO) {
            // The dimensions are set on the IO dispatcher before the refresh so that spans are
            // computed against 250x375 px cells.
            desktopRepository.updateDesktopGridPageDimensions(1000 to 1500, true)
        }

        // The drawer reloads the widgets when it resumes.
        vm.refresh()
        // Spans round the minimum size up to whole cells: 250x110 gives 1x1, 251x400 gives 2x2,
        // and 600x1600 gives 3 columns but would need 5 rows, so the row count is capped at the
        // grid's 4.
        val listed = vm.awaitState { it.groups.size == 2 }
        assertEquals(
            listOf(
                "Clock" to listOf("Analog" to GridSize(1, 1), "Digital" to GridSize(2, 2)),
                // Too tall for the grid: held at its 4 rows.
                "Mail" to listOf("Inbox" to GridSize(3, 4)),
            ),
            listed.groups.map { group -> group.name to group.widgets.map { it.name to it.targetSizeCells } },
        )
        // Groups start collapsed.
        assertEquals(listOf(false, false), listed.groups.map { it.isExpanded })

        // A tap on a header expands its group; a reload (here with a new app's widget) keeps it
        // open, and closing the drawer collapses all.
        vm.onGroupClick(listed.groups[0])
        install("com.example.notes")
        provider("com.example.notes", "Note", 100, 100, home)
        vm.refresh()
        // The new Notes group sorts after Mail, and it arrives collapsed while Clock stays open.
        assertEquals(listOf(true, false, false), vm.awaitState { it.groups.size == 3 }.groups.map { it.isExpanded })
        vm.onDrawerOpenChanged(false)
        // The state is read without polling, so the collapse is expected to apply at once.
        assertEquals(listOf(false, false, false), vm.store.state.value.groups.map { it.isExpanded })
    }
}
