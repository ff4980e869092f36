package app.ui.model

import app.grid.GridItem
import app.icon.GridPosition
import app.icon.GridSize
import java.io.Serializable

/**
 * View state for a grid item that is being resized by the user.
 * Holds the resized item and the suggested position/size in grid units, plus the suggested size in dp
 * and its minimum (17.5% smaller on each axis).
 */
data class GridItemResizeUiModel private constructor(
    val resizingItem: GridItem,
    val suggestedPosInGrid: GridPosition,
    val suggestedSizeInGrid: GridSize,
    val suggestedSizeInGridDp: Pair<Float, Float>,
    val minSuggestedSizeInGridDp: Pair<Float, Float>
) : Serializable {

    /**
     * Both dp sizes are derived from the suggested size, which defaults to the item's current
     * size, so they never need to be passed in.
     */
    constructor(
        resizingItem: GridItem,
        suggestedPosInGrid: GridPosition = resizingItem.desiredGridPos,
        suggestedSizeInGrid: GridSize = resizingItem.currentSpan
    ) : this(
        resizingItem,
        suggestedPosInGrid,
        suggestedSizeInGrid,
        sizeInGridDp(resizingItem, suggestedSizeInGrid),
        minSizeDp(sizeInGridDp(resizingItem, suggestedSizeInGrid))
    )

    private companion object {
        // Grid units times cell size, e.g. 2 x 3 cells of 40 x 50 dp give (80, 150).
        fun sizeInGridDp(resizingItem: GridItem, sizeInGrid: GridSize): Pair<Float, Float> = Pair(
            sizeInGrid.col * resizingItem.cellSize.width,
            sizeInGrid.row * resizingItem.cellSize.height
        )

        // Each axis keeps 82.5% of its target, e.g. 80 dp becomes 66 dp.
        fun minSizeDp(targetSizeDp: Pair<Float, Float>): Pair<Float, Float> = Pair(
            targetSizeDp.first - targetSizeDp.first * .175f,
            targetSizeDp.second - targetSizeDp.second * .175f
        )
    }
}
