/*
 * Runs a desktop page's drag-and-drop callbacks against a real DesktopDragAndDropViewModel. The
 * first test takes one drag through start, hover, exit, drop and end, records every action the
 * view model emits, and checks the view model state between steps. The second drives the
 * hover-to-scroll lambda in virtual time: leaving before the wait keeps the pager in place, and
 * staying past it scrolls.
 */
package app.animation.transition

import android.view.DragEvent
import app.desktop.item.DesktopDockUiModel
import app.desktop.item.DesktopItemId
import app.desktop.item.DesktopPageUiModel
import app.desktop.item.DesktopUiModel
import app.desktop.lambdas.PageDropLambda
import app.desktop.model.DesktopGridType
import app.desktop.model.Dock
import app.desktop.model.Page
import app.drag.lambdas.StateUpdateLambda
import app.dragdrop.DesktopDragAndDropViewModel
import app.dragdrop.DragAndDropAction
import app.dragdrop.DragStartedEvent
import app.dragdrop.MoveDesktopItem
import app.dragdrop.handleEvent
import app.grid.CellStyle
import app.grid.DropTarget
import app.grid.lambdas.CallbackLambda
import app.helper.GridDragAndDropHelper
import app.page.lambdas.StateCallbackLambda
import app.pager.lambdas.StatelessLambda
import dispatchers.DispatcherFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A desktop page's drag-and-drop callbacks, as PagerItemContent builds them for the page's grid. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerItemCallbacksTest {
    private val page = Page(7)
    /**
     * Every callback gets the same ACTION_DROP event; only its local state, the drag payload,
     * changes between calls.
     */
    private fun drag(localState: Any?) =
        f0.b_2(DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, localState, null, null, null, null, false))

    @Test
    fun aDesktopItemDraggedOverAPageAndDroppedIsMoved() = runTest(UnconfinedTestDispatcher()) {
        val dragAndDrop = DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory())
        val actions = mutableListOf<DragAndDropAction>()
        // With the unconfined dispatcher, the collector and each launched handler run straight
        // away, so every state check sees the effect of the call before it. The background scope
        // ends the collector with the test.
        backgroundScope.launch { dragAndDrop.events.toList(actions) }
        // The desktop view model hands each drag event to the drag-and-drop view model (ProfileSuspendLambda).
        val onDragAndDropEvent: (Any?) -> Unit = { launch { dragAndDrop.handleEvent(it as app.dragevent.DragEvent) } }
        val autoScroll = Q.d_2.I<Any?>(true)
        val item = CellStyle(1, 1, DesktopItemId(5))
        // A drop target at cell (1, 0) on page 7; the final move is expected to carry these same
        // coordinates and page.
        val cell = DropTarget(Pair(1, 0), listOf(listOf(5L, 0L), listOf(0L, 0L)), page, 1, 1)

        // Only a drag carrying a desktop payload starts on a page.
        assertTrue(StatelessLambda(11)(drag(item)))
        assertFalse(StatelessLambda(11)(drag(null)))
        CallbackLambda(7, onDragAndDropEvent)(drag(item))
        PageStateLambda(3, autoScroll, onDragAndDropEvent)(drag(item), cell)
        // Hovering a cell previews it and stops the page's auto-scroll.
        assertEquals(cell, dragAndDrop.state.value.actualTarget)
        assertEquals(false, autoScroll.value)
        // Leaving the cell clears the previewed target again.
        PageCallbackLambda(1, onDragAndDropEvent)(drag(item), cell)
        assertNull(dragAndDrop.state.value.actualTarget)
        // gridPage answers the drop through its drop handler, which reads the callback's result as whether it was taken.
        assertEquals(true, DragAndDropEventHandler(PageStateLambda(2, autoScroll, onDragAndDropEvent), 2)(drag(item), cell))
        // Ending the drag clears the dragged item, which the last assertion checks.
        StateCallbackLambda(2, autoScroll, onDragAndDropEvent)()

        // Of all these calls, only two actions reach the collector: the start, and the move of
        // item 5 to (1, 0) on page 7.
        assertEquals(listOf(DragStartedEvent, MoveDesktopItem(5, Pair(1, 0), page)), actions)
        assertNull(dragAndDrop.state.value.draggingItem)
    }

    @Test
    fun hoveringAnotherPageScrollsThereUnlessTheDragLeavesFirst() = runTest {
        fun page(id: Long) = DesktopPageUiModel(id, 4, 4, emptyList(), Page(id), emptyList())
        val desktop = DesktopUiModel(
            1, DesktopGridType.FOUR_BY_FOUR, 1f, true, listOf(page(1), page(2), page(3)),
            DesktopDockUiModel(1, 4, 1, 1f, emptyList(), Dock(1), emptyList()), true, null,
        )
        // The pager starts on index 1 of the three pages, with auto-scroll off.
        val pager = D.e_2(1, 0f) { 3 }
        val autoScroll = Q.d_2.I<Any?>(false)
        val hovered = Q.d_2.I<Any?>(null)
        val enter = PageDropLambda(pager, autoScroll, hovered, this, desktop)

        // Leaving page 2's scroll target before the wait keeps the pager where it is.
        enter(2)
        advanceTimeBy(300)
        // At 300 ms, before the wait ends, the drag leaves; the next 300 ms pass and the pager
        // stays on page 1.
        StateUpdateLambda(autoScroll, 1)(2)
        advanceTimeBy(300)
        runCurrent()
        assertEquals(1, pager.j())
        // Staying past the wait scrolls there.
        enter(0)
        // 501 ms is just past the wait, and runCurrent runs the scroll that came due.
        advanceTimeBy(501)
        runCurrent()
        assertEquals(0, pager.j())
    }
}
