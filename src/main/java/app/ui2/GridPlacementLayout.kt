package app.ui2

import app.desktop.gridData
import y0.F_2
import y0.P_2
import y0.Q_2

/**
 * Places the background placeables at the cells given by their [ConfigValueHolder]
 * parent data, and the grid placeables at their start cells, moved by half the
 * background size.
 */
class GridPlacementLayout(
    val placeables: List<Q_2>,
    val measuredPlaceables: List<Q_2>,
    val measurables: List<F_2>,
    val cellSize: Long,
    val measurablesInOrder: List<F_2>,
    val constraintsSize: Long,
) : Function1<P_2, Unit> {
    /**
     * Placeables and measurables are paired by index, so both lists must keep the same order and
     * length.
     */
    override fun invoke(placementScope: P_2) {
        for (i in placeables.indices) {
            val placeable = placeables[i]
            // A placeable whose measurable has no ConfigValueHolder parent data is skipped and
            // never placed.
            val parentData = measurables[i].i() as? ConfigValueHolder ?: continue
            P_2.f(
                placementScope,
                placeable,
                parentData.scaleX * W0.a_2.h(cellSize),
                parentData.scaleY * W0.a_2.g(cellSize)
            )
        }
        for (index in measuredPlaceables.indices) {
            val measuredPlaceable = measuredPlaceables[index]
            val childData = gridData(measurablesInOrder[index])
            // A grid child without grid data goes to cell (0, 0).
            val startGridPos = childData?.startGridPos ?: (0 to 0)
            // Example: a constraintsSize h of 200, a cellSize h of 50 and column 2 give start 100
            // + 2 * 50 = 200.
            val start = (W0.a_2.h(constraintsSize) / 2) + (startGridPos.first * W0.a_2.h(cellSize))
            val top = (W0.a_2.g(constraintsSize) / 2) + (startGridPos.second * W0.a_2.g(cellSize))
            P_2.f(placementScope, measuredPlaceable, start, top)
        }
    }
}
