/*
 * Exercises the drag-and-drop view model with its real grid helper on a fixed 3-row, 4-column
 * grid, where zero cells are free and other values are item ids. Hover events set suggestedTarget
 * and hoveredContour in the state. Drop events emit actions on the events flow. Two tests collect
 * that flow from a background coroutine under the unconfined test dispatcher, so every action is
 * recorded before the assertions run.
 */
package app.dragdrop

import app.desktop.item.DesktopItemId
import app.desktop.item.NewApp
import app.desktop.model.Page
import app.dragevent.DragOverTarget
import app.dragevent.DragStarted
import app.dragevent.DropOnTarget
import app.grid.CellStyle
import app.grid.DropPreview
import app.grid.DropTarget
import app.helper.GridDragAndDropHelper
import dispatchers.DispatcherFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class DesktopDragAndDropViewModelTest {
    /**
     * Every target and expected action in these tests carries this page.
     */
    private val page = Page(7)
    private val viewModel = DesktopDragAndDropViewModel(GridDragAndDropHelper(), DispatcherFactory())

    // 3 rows x 4 columns; item 5 takes (col 0, row 0), item 9 the two cells (col 2..3, row 2).
    private val grid = listOf(
        listOf(5L, 0L, 0L, 0L),
        listOf(0L, 0L, 0L, 0L),
        listOf(0L, 0L, 9L, 9L),
    )

    /**
     * Pairs are column first; the last two DropTarget arguments stay 1 in every hover built here.
     */
    private fun hover(source: CellStyle, col: Int, row: Int) = DropTarget(Pair(col, row), grid, page, 1, 1)
        .let { DragOverTarget(source, it) }

    @Test
    fun dragAnAppOverTheGridAndDropItAddsItToTheDesktop() = runTest(UnconfinedTestDispatcher()) {
        val events = mutableListOf<DragAndDropAction>()
        // The collector starts before the first event, so it records every action, including the
        // drag start.
        backgroundScope.launch { viewModel.events.toList(events) }
        val app = CellStyle(1, 1, NewApp("com.example.mail"))

        viewModel.handleEvent(DragStarted(app))
        viewModel.handleEvent(hover(app, 1, 1))
        // The drop reuses the target the hover suggested, at (1, 1), which is the position the
        // AddAppToDesktop action carries.
        val target = viewModel.state.value.suggestedTarget!!
        viewModel.handleEvent(DropOnTarget(app, target))

        assertEquals(
            listOf(DragStartedEvent, AddAppToDesktop("com.example.mail", Pair(1, 1), page)),
            events,
        )
        // After the drop the dragged cell style is kept as pendingDropItem.
        assertEquals(app, viewModel.state.value.pendingDropItem)
    }

    @Test
    fun suggestsTheNearestFreeAreaCoveringTheHoveredCell() = runTest {
        // A 2x2 widget hovered at (1,1): (0,0) holds item 5, (1,1)->(2,2) would hit item 9, so
        // the areas from (0,1) and (1,0) remain; (1,0) is scanned first but (0,1) ties, and the
        // row-major order keeps (1,0).
        val widget = CellStyle(2, 2, NewApp("com.example.clock"))
        viewModel.handleEvent(hover(widget, 1, 1))
        val state = viewModel.state.value
        assertEquals(Pair(1, 0), state.suggestedTarget!!.position)
        // The expected cells are listed in row-major order, as the contour gives them.
        assertEquals(
            listOf(Pair(1, 0), Pair(2, 0), Pair(3, 0), Pair(1, 1), Pair(3, 1), Pair(1, 2), Pair(2, 2), Pair(3, 2)),
            (state.hoveredContour as DropPreview).cells,
        )

        // An occupied hovered cell gives no preview, unless the item dragged is the one there.
        viewModel.handleEvent(hover(widget, 2, 2))
        // (2, 2) is one of item 9's cells, and the dragged widget is a different item.
        assertNull(viewModel.state.value.suggestedTarget)
        val itself = CellStyle(2, 1, DesktopItemId(9))
        viewModel.handleEvent(hover(itself, 3, 2))
        // Item 9 is 2 wide, so the area around (3, 2) on the last row starts at (2, 2), the cells
        // it already holds.
        assertEquals(Pair(2, 2), viewModel.state.value.suggestedTarget!!.position)
    }

    @Test
    fun droppingADesktopItemMovesIt() = runTest(UnconfinedTestDispatcher()) {
        val events = mutableListOf<DragAndDropAction>()
        backgroundScope.launch { viewModel.events.toList(events) }
        val item = CellStyle(1, 1, DesktopItemId(5))
        // A drop of an existing item emits a single move with its id and the target position; with
        // no drag start sent, no DragStartedEvent comes before it.
        viewModel.handleEvent(DropOnTarget(item, DropTarget(Pair(3, 0), grid, page, 1, 1)))
        assertEquals(listOf(MoveDesktopItem(5, Pair(3, 0), page)), events)
    }
}
