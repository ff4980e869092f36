/*
 * Checks how the context menu view model builds, positions and logs a menu, and how it acts on a
 * click, under Robolectric. A LauncherApps shadow rewrites shortcut queries so that dynamic
 * shortcuts added in the test come back. A small subclass captures each published state. The first
 * test opens a desktop-item menu with app shortcuts and checks ranking, placement above the item,
 * caret side, the analytics event, the uninstall intent and the delayed hide. The second test
 * opens a pointer menu and checks its position and animation origin relative to the content box.
 */
package app.contextmenu

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.Rect
import android.os.Looper
import android.os.UserHandle
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.activityresult.ComponentActivityRegister
import app.analytics.FirebaseAnalyticsTracker
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.contextmenu.events.OnAppContextMenuRequested
import app.contextmenu.model.CaretType
import app.contextmenu.model.ContextMenuState
import app.contextmenu.model.ContextMenuStyle
import app.contextmenu.model.ContextMenuUiModel
import app.contextmenu.model.Shortcut
import app.contextmenu.model.SimpleContextMenuItem
import app.intent.IntentLauncher
import app.launcher2.LauncherDisplayInfo
import app.navigation.routes.DefaultScreen
import app.navigation.routes.ScreenEventBus
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps
import tracking.AnalyticsLogger
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ContextMenuViewModelTest.ManifestShortcuts::class])
class ContextMenuViewModelTest {

    /** Robolectric's LauncherApps answers only dynamic-and-pinned queries; the menu asks for dynamic and manifest ones. */
    @Implements(LauncherApps::class)
    class ManifestShortcuts : ShadowLauncherApps() {
        /**
         * Overwrites the query's flags in place with dynamic-or-pinned before delegating, so
         * whatever flags the menu asks for, the shortcuts added with addDynamicShortcut are
         * returned.
         */
        @Implementation
        override fun getShortcuts(query: LauncherApps.ShortcutQuery, user: UserHandle): List<ShortcutInfo>? =
            super.getShortcuts(query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED), user)
    }

    /** The abstract view model's hooks, kept only so the test can read the state it publishes. */
    private class MenuHost(launcher: IntentLauncher, info: LauncherDisplayInfo, tracker: FirebaseAnalyticsTracker) :
        ContextMenuViewModel(launcher, info, ScreenEventBus(DefaultScreen.INSTANCE), tracker) {
        /**
         * The last state handed to updateState; it stays null until a request is handled.
         */
        var published: ContextMenuState? = null
        override fun updateState(state: ContextMenuState) { published = state }
        override fun onAppWidgetInfo(appWidgetId: Int, appWidgetInfo: AppWidgetProviderInfo?) {}
    }

    @Test
    fun itemMenuAddsTopSixShortcutsByRankAndUninstallStartsTheSystemDialog() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcherApps = activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        // Seven shortcuts of this package, ranks 6 down to 0; the one ranked 6 falls off.
        (6 downTo 0).forEach { rank ->
            shadowOf(launcherApps).addDynamicShortcut(
                ShortcutInfo.Builder(activity, "s$rank").setShortLabel("short$rank").setRank(rank)
                    .setIntent(Intent(Intent.ACTION_VIEW)).build()
            )
        }
        val firebase = FirebaseAnalytics.getInstance(activity.application)
        firebase.a.events.clear()
        // The register is given the activity so that the uninstall click has an activity to start
        // the system dialog from.
        val register = ComponentActivityRegister().apply { activityRef = WeakReference(activity) }
        val viewModel = MenuHost(
            IntentLauncher(register, activity),
            LauncherDisplayInfo(launcherApps, activity),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
        )
        val uninstall = SimpleContextMenuItem(0, 0, UninstallApp("com.example.mail"))
        // The item sits at (100, 1500) and is 120 px tall, so its bottom is at 1620. The shortcut
        // spec names this test's package, whose shortcuts are the ones added above.
        val request = ContextMenuRequest(
            ContextMenuUiModel(listOf(listOf(uninstall)), ContextMenuStyle.DESKTOP_ITEM),
            Offset(100f, 1500f),
            IntSize(100, 120),
            ShortcutSpec(activity.packageName, Rect(0, 0, 10, 10)),
        )

        // The root is 1080 by 2000 px with no offset, and 2 is the density, giving 2 px per dp in
        // the sums below.
        viewModel.handleEvent(OnAppContextMenuRequested(request, Offset(1080f, 2000f), Offset(0f, 0f), 2f))

        val shown = viewModel.published!!
        // Shortcuts arrive as the last item group, after the group holding uninstall.
        val shortcuts = shown.model.itemGroups.last().map { (it as Shortcut).text }
        assertEquals((0..5).map { "short$it" }, shortcuts)
        // 7 items * 52 dp * 2 = 728 px do not fit below the item (1620 + 728 > 2000): the menu opens above it.
        assertEquals(Offset(100f, 1500f - 728f), shown.position)
        assertEquals(CaretType.BOTTOM, shown.caretType)
        assertEquals("context_menu_opened", firebase.a.events.last().getString("name"))

        // The clicked action is the uninstall item's own action, so the view model must start a
        // delete intent for com.example.mail.
        viewModel.handleEvent(OnAppContextMenuItemClicked(uninstall.action))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, started.action)
        assertEquals("package:com.example.mail", started.dataString)
        // The menu hides 250 ms after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertFalse(viewModel.published!!.visible)
    }

    @Test
    fun pointerMenuOpensHalfAnItemAboveThePointerInsideTheContentBox() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcherApps = activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        val firebase = FirebaseAnalytics.getInstance(activity.application)
        val viewModel = MenuHost(
            IntentLauncher(ComponentActivityRegister(), activity),
            LauncherDisplayInfo(launcherApps, activity),
            FirebaseAnalyticsTracker(AnalyticsLogger().also { it.firebaseAnalytics = firebase }),
        )
        val items = listOf(SimpleContextMenuItem(0, 0, ClosePopup), SimpleContextMenuItem(0, 0, OpenLauncherSettings))
        // DESKTOP style with no item size and no shortcut spec, so the offset (400, 900) is the
        // pointer in root coordinates.
        val request = ContextMenuRequest(ContextMenuUiModel(listOf(items), ContextMenuStyle.DESKTOP), Offset(400f, 900f), IntSize(0, 0), null)

        // The content box starts 100 px below the root, so the pointer sits at (400, 800) in it.
        viewModel.handleEvent(OnAppContextMenuRequested(request, Offset(1080f, 2000f), Offset(0f, 100f), 2f))

        val shown = viewModel.published!!
        // Half an item is 52 dp * 2 * 0.5 = 52 px; the pointer sits 20% of the 432 px width in.
        assertEquals(800f - 52f, shown.position.y, 0.01f)
        // The width is 432 px, or 216 dp at density 2, so 20% of it is 86.4 px and x = 400 - 86.4
        // = 313.6.
        assertEquals(400f - 0.2f * 432f, shown.position.x, 0.01f)
        // The pointer is 52 px into the 2 * 52 * 2 = 208 px tall menu.
        assertEquals(0.2f, shown.animOriginFractionOffset.x, 0.001f)
        // 52 px into a 208 px tall menu is 0.25 of the height, while the pointer is 0.2 of the way
        // across.
        assertEquals(0.25f, shown.animOriginFractionOffset.y, 0.001f)
    }
}
