/*
 * Drives drag-and-drop on the desktop grid, publishing the drag as a StateFlow and the resulting
 * commands as a SharedFlow of DesktopState events. A drag starts with showDragSource, repeats
 * placeAtTarget while cells are hovered, and ends with onDropped, which emits a move or add event
 * chosen by the drag source's kind. The grid holds 0 for a free cell or the id of the item
 * covering it.
 */
package app.dragdrop

import app.desktop.item.DesktopItemId
import app.desktop.item.NewApp as NewAppUiModel
import app.desktop.item.NewWidget as NewWidgetUiModel
import dispatchers.DispatcherFactory
import app.grid.CellStyle
import app.grid.DropPreview
import app.grid.DropTarget
import app.helper.GridDragAndDropHelper
import logging.Logger2.Companion.instance as Logger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class DesktopDragAndDropViewModel(
    private val gridDragAndDropHelper: GridDragAndDropHelper,
    private val dispatcherFactory: DispatcherFactory,
) {

    /**
     * Internal so the handleEvent extension can write it; each update either builds a new model or
     * copies the current one.
     */
    internal val mutableState = MutableStateFlow(GridDragAndDropUiModel())
    val state: StateFlow<GridDragAndDropUiModel> = mutableState

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the event, and an
     * event emitted with no collector is lost.
     */
    private val mutableEvents = MutableSharedFlow<DesktopState>()
    val events: SharedFlow<DesktopState> = mutableEvents
    /**
     * Replaces the state with a fresh model that names only the dragged item, then announces the
     * start.
     */
    internal suspend fun showDragSource(source: CellStyle) {
        mutableState.value = GridDragAndDropUiModel(draggingItem = source)
        mutableEvents.emit(DragStartedEvent)
    }
    /**
     * The grid is indexed grid[row][col], while positions are (column, row) pairs; the hovered
     * cell must lie inside the grid.
     */
    internal suspend fun placeAtTarget(source: CellStyle, target: DropTarget) {
        val grid = target.grid
        val desktopLocation = target.desktopLocation

        val targetCol = target.position.first
        val targetRow = target.position.second

        val targetCell = grid[targetRow][targetCol]
        // Cells taken by the dragged item itself count as free
        val draggedItemId = (source.dragSource as? DesktopItemId)?.itemId
        // Every candidate must cover the hovered cell, so an occupied cell rules out any placement
        // and the search is skipped.
        val isActualTargetOccupied =
            targetCell != 0L
                && (draggedItemId == null || targetCell != draggedItemId)

        val suggestedTarget = if (isActualTargetOccupied) {
            null
        } else {
            val rows = grid.size
            val cols = grid[0].size
            val columnSpan = source.columnSpan
            val rowSpan = source.rowSpan

            // Clamped window of top-left cells whose area could cover the hovered cell, with
            // exclusive ends; e.g. column 5, span 2 and 8 columns give 4 and 7.
            val startColumn = max(targetCol - columnSpan + 1, 0)
            val endColumn = min(targetCol + columnSpan, cols)

            val startRow = max(targetRow - rowSpan + 1, 0)
            val endRow = min(targetRow + rowSpan, rows)

            // Every top-left cell from which the item would still cover the hovered cell
            val candidateTargets = mutableListOf<DropTarget>()
            for (r in startRow..<endRow) {
                for (c in startColumn..<endColumn) {
                    val topLeftCell = grid[r][c]
                    val isAvailableOrNonMovable =
                        topLeftCell == 0L
                            || draggedItemId != null
                            && topLeftCell == draggedItemId
                    if (!isAvailableOrNonMovable) continue

                    // The area must end inside the window, which also keeps it inside the grid: in
                    // that example column 4 fits (6 ≤ 7) but column 6 does not (8 > 7).
                    var isAvailable = r + rowSpan <= endRow && c + columnSpan <= endColumn
                    if (isAvailable) {
                        // Any cell held by another item rejects the candidate.
                        for (rr in r..<(r + rowSpan)) {
                            if (!isAvailable) break
                            for (cc in c..<(c + columnSpan)) {
                                val cell = grid[rr][cc]
                                if (cell != 0L &&
                                    (draggedItemId == null ||
                                            cell != draggedItemId)
                                ) {
                                    isAvailable = false
                                    break
                                }
                            }
                        }
                    }

                    if (isAvailable) {
                        val candidateTarget = DropTarget(
                            position = Pair(c, r),
                            grid = grid,
                            desktopLocation = desktopLocation,
                            columnSpan = columnSpan,
                            rowSpan = rowSpan,
                        )
                        candidateTargets.add(candidateTarget)
                    }
                }
            }
            // Prefer the candidate whose center lies closest to the hovered cell
            val comparator = Comparator<DropTarget> { first, second ->
                val firstDistance =
                    abs(first.position.first + source.columnSpan / 2f - target.position.first) +
                        abs(first.position.second + source.rowSpan / 2f - target.position.second)
                val secondDistance =
                    abs(second.position.first + source.columnSpan / 2f - target.position.first) +
                        abs(second.position.second + source.rowSpan / 2f - target.position.second)
                firstDistance.compareTo(secondDistance)
            }
            // Candidates are sorted by Manhattan distance from their centre to the hovered index:
            // for span 2×1 hovering (5, 3), (4, 3) scores 0.5 and (5, 3) scores 1.5. sortedWith is
            // stable, so ties keep the row-major scan order.
            candidateTargets.sortedWith(comparator).firstOrNull()
        }

        // With no free area, the hover fields are cleared and only the dragged item is kept.
        if (suggestedTarget == null) {
            mutableState.value = GridDragAndDropUiModel(draggingItem = source)
            return
        }

        val startColumn = suggestedTarget.position.first
        val startRow = suggestedTarget.position.second

        // Border cells of the suggested area
        val outlinedCells = buildList {
            // The inclusive ranges walk a (columnSpan + 1) × (rowSpan + 1) lattice and keep its
            // edge points; a 2×2 area at (3, 1) yields the pairs (3..5, 1..3) except (4, 2).
            for (r in 0..suggestedTarget.rowSpan) {
                for (c in 0..suggestedTarget.columnSpan) {
                    if (r == 0 || r == suggestedTarget.rowSpan ||
                        c == 0 || c == suggestedTarget.columnSpan
                    ) {
                        add(Pair(startColumn + c, startRow + r))
                    }
                }
            }
        }

        val dropPreview = DropPreview(
            desktopLocation = desktopLocation,
            cells = outlinedCells,
        )
        // actualTarget lets a later leave event check that it still refers to this hover.
        mutableState.value = GridDragAndDropUiModel(
            draggingItem = source,
            suggestedTarget = suggestedTarget,
            actualTarget = target,
            hoveredContour = dropPreview,
        )
    }

    /**
     * Copies the state so the hover fields survive while the item is marked pending, then emits an
     * event built from the passed target, not the suggested one.
     */
    internal suspend fun onDropped(source: CellStyle, target: DropTarget) {
        mutableState.value = mutableState.value.copy(pendingDropItem = source)
        when (val dragSource = source.dragSource) {
            is DesktopItemId -> mutableEvents.emit(MoveDesktopItem(
                itemId = dragSource.itemId,
                newPosition = target.position,
                newDesktopLocation = target.desktopLocation,
            ))
            is NewAppUiModel -> mutableEvents.emit(AddAppToDesktop(
                packageName = dragSource.packageName,
                newPosition = target.position,
                newDesktopLocation = target.desktopLocation,
            ))
            is NewWidgetUiModel -> when (val info = dragSource.info) {
                // Without provider info, only a warning is logged and no event is emitted.
                null -> Logger.warn("Cannot add widget to desktop onDropped. " +
                    "AppWidgetProviderInfo is null.")
                else -> mutableEvents.emit(AddWidgetToDesktop(
                    isConfigurable = dragSource.isConfigurable,
                    providerInfo = info,
                    columnSpan = source.columnSpan,
                    rowSpan = source.rowSpan,
                    newPosition = target.position,
                    newDesktopLocation = target.desktopLocation,
                    targetSizeDp = dragSource.targetSizeDp,
                    minTargetSizeDp = dragSource.minTargetSizeDp,
                ))
            }
        }
    }

}
