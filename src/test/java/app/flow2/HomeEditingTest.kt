/*
 * Each test builds a LoadedDesktop, starts its activity, takes the home view model from it, and
 * then drives that view model with context-menu actions or events. Because the results arrive
 * asynchronously, the tests poll with awaitState or await until the state holder shows the
 * expected condition, and call settle when pending effects must finish first. The pages and clock
 * helpers read the loaded desktop out of a state. The tests cover resizing a widget, the widget
 * sheet in edit mode, trimming empty pages on exit, a widget's configure round trip, and
 * view-model lifetime across recreation.
 */
package app.flow2

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.contextmenu.model.SimpleContextMenuItem
import app.core.flow.CallbackRouter
import androidx.lifecycle.viewModelScope
import app.desktop.item.DesktopAppItemUiModel
import app.desktop.item.DesktopPageUiModel
import app.desktop.item.DesktopWidgetItemUiModel
import app.desktop.item.NewApp
import app.gallery.ui.WidgetDrawerViewModel
import app.grid.CellStyle
import app.icon.GridSize
import app.ui.model.OnResizeEnd
import app.ui.model.OnSizeChange
import com.yahoo.launcher.Application
import com.yahoo.launcher.R
import events.CloseWidgetsEvent
import events.DropEvent
import events.EditModeExitedEvent
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ConfiguringAppWidgetHost
import testing.LoadedDesktop
import testing.FreshConfigSdk

// Editing the home screen from the start, on an onboarded install with a loaded desktop.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConfiguringAppWidgetHost::class])
class HomeEditingTest : FreshConfigSdk() {
    /**
     * This assumes the desktop has loaded: any other desktopViewState fails the cast with a
     * ClassCastException.
     */
    private fun pages(state: HomeViewState): List<DesktopPageUiModel> = (state.desktopViewState as LoadedState).desktop.pages

    /**
     * single() throws unless the first page holds exactly one widget, so the default LoadedDesktop
     * must place one widget there.
     */
    private fun clock(state: HomeViewState) = pages(state)[0].items.filterIsInstance<DesktopWidgetItemUiModel>().single()

    @Test
    fun aWidgetIsResizedFromItsMenu() {
        val desktop = LoadedDesktop()
        val activity = desktop.start().get()
        val home = desktop.home(activity)
        val clock = clock(home.stateHolder.state.value)
        // The menu's groups are flattened and the resize entry is found by its string resource;
        // single fails if the entry is missing or appears twice.
        val resize = clock.contextMenuUiModel.itemGroups.flatten().filterIsInstance<SimpleContextMenuItem>()
            .single { it.textRes == R.string.item_context_menu_resize }
        home.handleEvent(OnAppContextMenuItemClicked(resize.action))
        // Resizing has begun only once the resize model names the clock as its resizing item.
        desktop.awaitState(activity) { it.resizeUiModel?.resizingItem?.id == clock.id }

        // The resize handles report through the view model's resize callback: one more column, then the end.
        @Suppress("UNCHECKED_CAST")
        val handles = CallbackRouter(26, home) as (Any?) -> Unit
        // The change goes from (0, 0) to (1, 0), one column more, and the suggestion expected next
        // is 3 columns by 2 rows.
        handles(OnSizeChange(clock.resizeSource, Pair(0, 0), Pair(1, 0)))
        desktop.awaitState(activity) { it.resizeUiModel?.suggestedSizeInGrid == GridSize(3, 2) }
        // Only the end event commits the suggested size; before it, the stored item's span is
        // unchanged.
        handles(OnResizeEnd(clock.resizeSource))
        val resized = desktop.awaitState(activity) { clock(it).columnSpan == 3 }
        // The widget keeps its position (0, 1) and its 2 rows, so the resize grew it sideways
        // only.
        assertEquals(Pair(0, 1) to 2, clock(resized).gridPos to clock(resized).rowSpan)
    }

    @Test
    fun editFromTheDesktopMenuOpensTheWidgetSheetUntilItIsClosed() {
        val desktop = LoadedDesktop()
        val activity = desktop.start().get()
        val home = desktop.home(activity)
        val edit = home.stateHolder.state.value.desktopContextMenuModel.itemGroups.flatten()
            .filterIsInstance<SimpleContextMenuItem>().single { it.textRes == R.string.home_context_menu_edit }
        // The Edit action must first switch the home screen into edit mode before the sheet state
        // is checked.
        home.handleEvent(OnAppContextMenuItemClicked(edit.action))
        desktop.awaitState(activity) { it.inEditMode }
        // The composition's effects have run.
        desktop.settle()
        assertEquals(BottomSheetType.WIDGET, home.stateHolder.state.value.bottomSheetType)
        // The state is read right after onEvent with no polling, so closing the sheet is expected
        // to take effect synchronously.
        home.onEvent(CloseWidgetsEvent)
        assertEquals(BottomSheetType.NONE, home.stateHolder.state.value.bottomSheetType)
    }

    @Test
    fun leavingEditModeDropsTheEmptyPageAndKeepsEveryItem() {
        // The home page, an empty page, then a page with two apps.
        val desktop = LoadedDesktop(listOf(0, 2))
        val activity = desktop.start().get()
        val home = desktop.home(activity)
        // Pages whose id is 0L are left out, and each remaining page is reduced to its item ids.
        fun stored(state: HomeViewState) = pages(state).filter { it.id != 0L }.map { page -> page.items.map { it.id } }
        assertEquals(listOf(listOf(1L, 2L, 3L), emptyList(), listOf(4L, 5L)), stored(home.stateHolder.state.value))

        home.onEvent(EditModeExitedEvent(desktop.desktopId))
        // Waiting on the page count alone is enough, because the assertion that follows checks
        // that no item was lost.
        val trimmed = desktop.awaitState(activity) { stored(it).size == 2 }
        assertEquals(listOf(listOf(1L, 2L, 3L), listOf(4L, 5L)), stored(trimmed))
        // Two rows remain, indexed 0 and 1, with only the first marked home.
        val rows = desktop.onIo { desktop.repository.database.desktopDao().getByDesktopId(desktop.desktopId) }
        assertEquals(listOf(0 to true, 1 to false), rows.map { it.index to it.isHome })
    }

    @Test
    fun aWidgetWithAConfigureActivityIsAddedAfterItsConfigureResult() {
        val desktop = LoadedDesktop()
        val activity = desktop.start().get()
        val home = desktop.home(activity)
        // Binding widget ids is allowed here, so the drop can bind the widget without asking for
        // permission.
        shadowOf(AppWidgetManager.getInstance(activity)).setAllowedToBindAppWidgets(true)
        // The widget sheet opens on Edit; its weather widget is dropped on a free cell of the home page.
        home.onEditRequested()
        desktop.awaitState(activity) { it.bottomSheetType == BottomSheetType.WIDGET }
        val sheet = desktop.viewModel<WidgetDrawerViewModel>(activity)
        // The poll waits until the sheet lists a group for the weather package; the !! fails if it
        // never appears, and single expects that provider to offer exactly one widget.
        val weather = desktop.await { sheet.store.state.value.groups.singleOrNull { it.packageName == desktop.weather.packageName } }!!
            .widgets.single()
        // The drop target is the first page's cell at (2, 0), which must be free for the drop to
        // add an item there.
        val target = pages(home.stateHolder.state.value)[0].gdadts.single { it.position == Pair(2, 0) }
        home.onEvent(DropEvent(target, weather.dndSource))

        // Bound, then its configure activity is asked for; nothing is added before the result.
        val configure = desktop.await { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(ComponentName(desktop.weather.packageName, "com.example.weather.Configure"), configure.intent.component)
        // If the extra is missing, the default of -1 makes the provider lookup below fail.
        val widgetId = configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        // The id is already bound to the weather provider before any result arrives.
        assertEquals(desktop.weather, AppWidgetManager.getInstance(activity).getAppWidgetInfo(widgetId).provider)
        assertEquals(3, pages(home.stateHolder.state.value)[0].items.size)
        // An OK result with an empty Intent completes the configure step.
        shadowOf(activity).receiveResult(configure.intent, Activity.RESULT_OK, Intent())
        val added = desktop.awaitState(activity) { pages(it)[0].items.size == 4 }
        val item = pages(added)[0].items.filterIsInstance<DesktopWidgetItemUiModel>().single { it.packageName == desktop.weather.packageName }
        // The widget lands on the cell it was dropped on and keeps the id bound before
        // configuration.
        assertEquals(Pair(2, 0) to widgetId, item.gridPos to item.widgetId)
    }

    @Test
    fun viewModelsOutliveARecreationAndGoWhenTheActivityFinishes() {
        val desktop = LoadedDesktop()
        // The controller is kept so that the same activity can be recreated and then driven
        // through its lifecycle.
        val first = desktop.start()
        val home = desktop.home(first.get())
        // A configuration change keeps the home route's view model.
        first.recreate()
        assertSame(home, desktop.home(first.get()))
        first.get().finish()
        // Destroying a finishing activity clears its view model store, and with it the home view
        // model.
        first.pause().stop().destroy()

        // Started again, one drop adds one item.
        val activity = desktop.start().get()
        val target = pages(desktop.home(activity).stateHolder.state.value)[0].gdadts.single { it.position == Pair(3, 0) }
        desktop.home(activity).onEvent(DropEvent(target, CellStyle(1, 1, NewApp("com.example.news"))))
        fun news(state: HomeViewState) =
            pages(state).flatMap { it.items }.filterIsInstance<DesktopAppItemUiModel>().count { it.packageName == "com.example.news" }
        // settle runs after the first item appears, so a duplicate would show up before the count
        // is taken.
        desktop.awaitState(activity) { news(it) > 0 }
        desktop.settle()
        assertEquals(1, news(desktop.home(activity).stateHolder.state.value))
        // The first home view model's scope was cancelled when its store was cleared.
        assertFalse(home.viewModelScope.isActive)
    }
}
