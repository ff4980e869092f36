/*
 * Tracks one grid item's resize as a state flow and turns drag input into a suggested position and
 * size. Events pushed into submit run on the default dispatcher: a request starts or cancels a
 * resize, each size change recomputes an ActiveResize bounded by the grid and by cells held by
 * other items, and the end event either commits through an UpdateDesktopItem side effect or keeps
 * resize mode open. resizeItem rebinds the active resize to the item found in a grid, and reset
 * returns the state to Idle.
 */
package app.ui.model

import app.icon.GridOffset
import app.icon.GridPosition
import app.icon.GridSize
import app.icon.GridSizeOffset
import app.grid.GridItem
import dispatchers.DispatcherFactory
import grid.DesktopGrid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import app.logging.Logger2
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class ResizeHelper(
    private val gridItemResizeHelper: GridItemResizeHelper,
    private val dispatcherFactory: DispatcherFactory,
) : GridResizeDelegate {

    /**
     * StateFlow skips a value equal to the current one, so a new ActiveResize whose model equals
     * the current one notifies no collector.
     */
    private val mutableState = MutableStateFlow<ResizeGridState>(Idle)
    override val state: Flow<ResizeGridState> = mutableState

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event, and
     * an event emitted with no subscriber is dropped.
     */
    private val mutableEvents = MutableSharedFlow<DesktopSideEffect>()
    override val events: SharedFlow<DesktopSideEffect> = mutableEvents

    override suspend fun submit(event: ResizeEvent) {
        // Every branch, including its emits, runs here, and submit returns only after the branch
        // finishes.
        withContext(dispatcherFactory.default) {
            when (event) {
                is OnResizeRequest -> {
                    beginResize(event.resizeSource, event.activateResize)
                }
                is OnSizeChange -> {
                    val resizeSource = event.resizeSource
                    val topLeftOffsetInCells = event.topLeftOffsetInCells
                    val sizeOffsetInCells = event.sizeOffsetInCells
                    val (topLeftXOffset, topLeftYOffset) = topLeftOffsetInCells
                    // Top-left offsets round to nearest when positive and toward zero otherwise,
                    // so 1.5 gives 2 and -1.7 gives -1.
                    val topLeftXOffsetInCells =
                        if (topLeftXOffset.toFloat() > 0f)
                            topLeftXOffset.toFloat().roundToInt()
                        else ceil(topLeftXOffset.toFloat()).toInt()

                    val topLeftYOffsetInCells =
                        if (topLeftYOffset.toFloat() > 0f)
                            topLeftYOffset.toFloat().roundToInt()
                        else ceil(topLeftYOffset.toFloat()).toInt()
                    val offsetInCells = GridOffset(topLeftXOffsetInCells, topLeftYOffsetInCells)
                    val (sizeXOffset, sizeYOffset) = sizeOffsetInCells
                    // Size offsets floor when non-negative and round to nearest when negative, so
                    // 1.9 gives 1, -1.6 gives -2 and -1.5 gives -1.
                    val xSizeOffsetInCells =
                        if (sizeXOffset.toFloat() < 0) sizeXOffset.toFloat().roundToInt()
                        else floor(sizeXOffset.toFloat()).toInt()

                    val ySizeOffsetInCells =
                        if (sizeYOffset.toFloat() < 0) sizeYOffset.toFloat().roundToInt()
                        else floor(sizeYOffset.toFloat()).toInt()
                    val sizeOffset =
                        GridSizeOffset(xSizeOffsetInCells, ySizeOffsetInCells)

                    // Cells are indexed row first and hold item ids; the column count is read from
                    // row 0, so the grid needs at least one row.
                    val iconPositions = resizeSource.grid
                    val numCols = iconPositions[0].size
                    val numRows = iconPositions.size
                    val requestedSpan = resizeSource.suggestedPosInGrid
                    // suggestedPosInGrid is read as the smallest span, kept within 1 and the grid
                    // edge; the desired size then lies between that span and the edge.
                    val requestedSpanX = requestedSpan.col.coerceIn(1, numCols)
                    val requestedSpanY = requestedSpan.row.coerceIn(1, numRows)
                    val desiredSize = resizeSource.suggestedSizeInGrid
                    val desiredSizeX = desiredSize.col.coerceIn(requestedSpanX, numCols)
                    val desiredSizeY = desiredSize.row.coerceIn(requestedSpanY, numRows)

                    // how many cells the item may still grow beyond its current span
                    val currentSpan = resizeSource.currentSpan
                    // Example: a desired width of 4 and a current width of 2 give 2 extra columns,
                    // so an item at column 3 may move its left edge to column 1.
                    val extraCols = (desiredSizeX - currentSpan.col).coerceAtLeast(0)
                    val extraRows = (desiredSizeY - currentSpan.row).coerceAtLeast(0)

                    val startColPos = resizeSource.desiredGridPos.col
                    val startRowPos = resizeSource.desiredGridPos.row
                    val minStartCol = (startColPos - extraCols).coerceAtLeast(0)
                    val minStartRow = (startRowPos - extraRows).coerceAtLeast(0)

                    // apply the offsets to the top-left corner within the allowed range
                    val startCol = (topLeftXOffsetInCells + startColPos)
                        .coerceIn(minStartCol, (numCols - requestedSpanX).coerceAtLeast(0))
                    val startRow = (topLeftYOffsetInCells + startRowPos)
                        .coerceIn(minStartRow, (numRows - requestedSpanY).coerceAtLeast(0))

                    // colLimit is one past the right edge if the current width is kept from
                    // startCol. Example: 5 columns, an item at column 1 with width 2, a desired
                    // width of 4, a smallest span of 1 and offsets 0 and 1.9 give startCol 1,
                    // colLimit 3 and endCol 3 within 1..4, so the width is 3.
                    val colLimit = startCol + currentSpan.col
                    val rowLimit = startRow + currentSpan.row
                    val lastCol = numCols - 1
                    val lastRow = numRows - 1

                    // apply the size offsets to the bottom-right corner within the allowed range
                    val endCol = (colLimit + xSizeOffsetInCells - 1).coerceIn(
                        min(startCol + requestedSpanX - 1, lastCol),
                        min(colLimit + extraCols - 1, lastCol),
                    )
                    val endRow = (rowLimit + ySizeOffsetInCells - 1).coerceIn(
                        min(startRow + requestedSpanY - 1, lastRow),
                        min(rowLimit + extraRows - 1, lastRow),
                    )

                    var newStartCol = startCol
                    var newStartRow = startRow
                    var newEndCol = endCol
                    var newEndRow = endRow

                    // shrink the new bounds so they don't cover cells taken by other items
                    for (row in startRow..endRow) {
                        for (col in startCol..endCol) {
                            val cellItemId = iconPositions[row][col]
                            if (cellItemId != 0L && cellItemId != resizeSource.id) {
                                if (startRowPos > row) {
                                    newStartRow = max(row + 1, newStartRow)
                                } else if (startRowPos + currentSpan.row - 1 < row) {
                                    newEndRow = min(row - 1, newEndRow)
                                }
                                if (startColPos > col) {
                                    newStartCol = max(col + 1, newStartCol)
                                } else if (startColPos + currentSpan.col - 1 < col) {
                                    newEndCol = min(col - 1, newEndCol)
                                }
                            }
                        }
                    }

                    val newPos =
                        GridPosition(
                            col = newStartCol,
                            row = newStartRow
                        )

                    // Both edges count, so columns 1 through 3 give a width of 3.
                    val newSize =
                        GridSize(
                            col = newEndCol - newStartCol + 1,
                            row = newEndRow - newStartRow + 1
                        )

                    val newState = ActiveResize(GridItemResizeUiModel(
                        resizingItem = resizeSource,
                        suggestedPosInGrid = newPos,
                        suggestedSizeInGrid = newSize
                    ))
                    this@ResizeHelper.mutableState.value = newState
                }
                is OnResizeEnd -> {
                    val resizeSource = event.resizeSource
                    // Commits only when an ActiveResize is current and holds the same item id as
                    // the event; otherwise the state returns to Idle.
                    val finalResizeModel = (mutableState.value as? ActiveResize)?.model
                    val appInfo = finalResizeModel?.resizingItem

                    if (finalResizeModel == null
                        || appInfo == null
                        || appInfo.id != resizeSource.id
                    ) {
                        reset()
                    } else {
                        val newPos = finalResizeModel.suggestedPosInGrid
                        val oldPos = appInfo.desiredGridPos
                        val newSize = finalResizeModel.suggestedSizeInGrid
                        val oldSize = appInfo.currentSpan
                        // An unchanged position and span keep resize mode open with a model
                        // rebuilt from the event's item; any change emits UpdateDesktopItem and
                        // leaves the state as it is.
                        if (newPos.col == oldPos.col && newPos.row == oldPos.row
                            && newSize.col == oldSize.col && newSize.row == oldSize.row
                        ) {
                            mutableState.value = ActiveResize(GridItemResizeUiModel(resizeSource))
                        } else {
                            mutableEvents.emit(UpdateDesktopItem(finalResizeModel))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the state to Idle when activation is off or the item cannot resize; otherwise the
     * state is set before the haptic side effect is emitted.
     */
    private suspend fun beginResize(resizeSource: GridItem, activateResize: Boolean) {
        if (!activateResize || !resizeSource.canResize()) {
            reset()
            return
        }

        mutableState.value = ActiveResize(GridItemResizeUiModel(resizingItem = resizeSource))
        mutableEvents.emit(DesktopSideEffect.PerformHaptic)
    }

    /**
     * An explicit itemId wins over the id held by the state, and with neither the call changes
     * nothing; the model is rebuilt only from the grid's matching item, or the state resets when
     * that item is missing or cannot resize.
     */
    override suspend fun resizeItem(iconPositions: DesktopGrid, itemId: Long?) {
        val resizingItemId =
            itemId
                ?: this@ResizeHelper.mutableState.value.resizingItemId
                ?: return
        val result =
            iconPositions
                .firstOrNull { it.id == resizingItemId }
                ?.appInfo

        if (result != null) {
            if (result.canResize()) {
                mutableState.value = ActiveResize(GridItemResizeUiModel(resizingItem = result))
            } else {
                reset()
            }
        } else {
            Logger2.log("No reference data is available for resizingItemId: $resizingItemId. Cancelling resize.")
            reset()
        }
    }

    override suspend fun reset() {
        this@ResizeHelper.mutableState.value = Idle
    }
}
