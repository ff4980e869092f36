package app.ui.model

import app.desktop.model.Page
import app.grid.GridItem
import app.icon.CellSize
import app.icon.GridPosition
import app.icon.GridSize
import dispatchers.DispatcherFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ResizeHelperTest {
    private val helper = ResizeHelper(GridItemResizeHelper(), DispatcherFactory())

    // Widget 3 takes columns 1..2 of rows 1..2; item 8 sits right of it in row 2.
    private val widget = GridItem(
        id = 3,
        grid = listOf(
            listOf(0L, 0L, 0L, 0L),
            listOf(0L, 3L, 3L, 0L),
            listOf(0L, 3L, 3L, 8L),
            listOf(0L, 0L, 0L, 0L),
        ),
        desiredGridPos = GridPosition(1, 1),
        currentSpan = GridSize(2, 2),
        suggestedPosInGrid = GridPosition(1, 1),
        suggestedSizeInGrid = GridSize(4, 4),
        cellSize = CellSize(40f, 50f),
        location = Page(1),
        appWidgetId = 30,
    )

    private suspend fun suggested() = (helper.state.first() as ActiveResize).model

    @Test
    fun resizeAWidgetAndConfirmIt() = runTest(UnconfinedTestDispatcher()) {
        val effects = mutableListOf<DesktopSideEffect>()
        backgroundScope.launch { helper.events.toList(effects) }

        helper.submit(OnResizeRequest(widget, true))
        // Growing by a cell each way: the column is stopped by item 8, the row is free.
        helper.submit(OnSizeChange(widget, Pair(0, 0), Pair(1.0, 1.0)))
        val model = suggested()
        assertEquals(GridPosition(1, 1), model.suggestedPosInGrid)
        assertEquals(GridSize(2, 3), model.suggestedSizeInGrid)
        assertEquals(Pair(80f, 150f), model.suggestedSizeInGridDp)
        helper.submit(OnResizeEnd(widget))

        assertEquals(listOf(DesktopSideEffect.PerformHaptic, UpdateDesktopItem(model)), effects)
    }

    @Test
    fun offsetsRoundTowardKeepingTheItemAndBoundsStayInTheGrid() = runTest {
        helper.submit(OnResizeRequest(widget, true))
        // -1.6 moves the whole item one cell left (toward zero); a -0.6 shrink rounds to a whole
        // cell, while growing by 0.9 is not yet a cell.
        helper.submit(OnSizeChange(widget, Pair(-1.6, 0), Pair(-0.6, 0.9)))
        assertEquals(GridPosition(0, 1), suggested().suggestedPosInGrid)
        assertEquals(GridSize(1, 2), suggested().suggestedSizeInGrid)
        // Moving far past the edge is held at column 0; growing past the grid stops at its end.
        helper.submit(OnSizeChange(widget, Pair(-5, -5), Pair(9, 9)))
        assertEquals(GridPosition(0, 0), suggested().suggestedPosInGrid)
        assertEquals(GridSize(3, 4), suggested().suggestedSizeInGrid)
    }

    @Test
    fun endingWithoutAChangeOrForAnotherItemCommitsNothing() = runTest {
        helper.submit(OnResizeRequest(widget, true))
        helper.submit(OnResizeEnd(widget))
        assertEquals(GridSize(2, 2), suggested().suggestedSizeInGrid)
        helper.submit(OnResizeEnd(widget.copy(id = 8)))
        assertEquals(Idle, helper.state.first())
        // A widget whose largest size is its smallest span cannot start a resize.
        helper.submit(OnResizeRequest(widget.copy(suggestedSizeInGrid = GridSize(1, 1)), true))
        assertEquals(Idle, helper.state.first())
    }
}
