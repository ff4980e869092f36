/*
 * Measures a layout in two groups. Children whose parent data is ConfigValueHolder are all
 * measured at one fixed size taken from the first of them. The rest are measured at whole
 * multiples of a cell size carved from the space left over. The layout takes the size the
 * constraints give, and GridPlacementLayout receives both placeable lists plus the matching
 * measurables so it can place each one.
 */
package app.ui2

import app.desktop.gridData
import app.tasks.ThreadNameComparator
import y0.F_2
import y0.G_2
import y0.H_2
import y0.I_2

/**
 * Measures the children with [ConfigValueHolder] parent data at the size of the first
 * of them, and splits the remaining space into [columns] by [rows] cells for the other
 * children, each spanning the cells given by its grid data.
 */
class GridMeasurePolicy(
    val columns: Int,
    val rows: Int
) : G_2 {

    override fun I_2.f(
        allMeasurables: List<F_2>,
        constraints: Long
    ): H_2 {
        val childrenMeasurables = allMeasurables.filter { it.i() is ConfigValueHolder }
        val firstMeasurable = childrenMeasurables.firstOrNull()
        val overhead = if (firstMeasurable == null) {
            I3.b_2.m0(0, 0, 0, 0)
        } else {
            // The first holder's Q and X results are each passed twice to I3.b_2.m0, so every
            // holder is later measured with the same overhead value.
            val maxColumnWidth = firstMeasurable.Q(W0.a_2.h(constraints))
            val maxColumnHeight = firstMeasurable.X(W0.a_2.g(constraints))
            if (maxColumnWidth < 0 || maxColumnHeight < 0) {
                V4.a_2.O("width($maxColumnWidth) and height($maxColumnHeight) must be >= 0")
            }
            I3.b_2.m0(maxColumnWidth, maxColumnWidth, maxColumnHeight, maxColumnHeight)
        }

        // For example, 1000 minus an overhead of 200, split into 4 columns, gives 200. Columns and
        // rows must be non-zero, since Int division by zero throws.
        val colWidth = (W0.a_2.h(constraints) - W0.a_2.h(overhead)).coerceAtLeast(0) / columns
        val rowHeight = (W0.a_2.g(constraints) - W0.a_2.g(overhead)).coerceAtLeast(0) / rows
        if (colWidth < 0 || rowHeight < 0) {
            V4.a_2.O("width($colWidth) and height($rowHeight) must be >= 0")
        }

        val cellSize = I3.b_2.m0(colWidth, colWidth, rowHeight, rowHeight)

        // Sorting fixes one order that cellConstraints, gridPlaceables and GridPlacementLayout's
        // measurablesInOrder all index by.
        val sortedMeasurables = allMeasurables
            .filter { it.i() !is ConfigValueHolder }
            .sortedWith(ThreadNameComparator(14))
        val cellConstraints = sortedMeasurables.map { measurable ->
            val span = gridData(measurable)?.width ?: 1
            val ySpan = gridData(measurable)?.height ?: 1
            val width = W0.a_2.h(cellSize) * span
            val height = W0.a_2.g(cellSize) * ySpan
            if (width < 0 || height < 0) {
                V4.a_2.O("width($width) and height($height) must be >= 0")
            }
            val constraints = I3.b_2.m0(width, width, height, height)
            constraints
        }.map { W0.a_2(it) }
        val gridPlaceables =
            sortedMeasurables.mapIndexed { index, measurable ->
                measurable.d(cellConstraints[index].a)
            }
        val bgPlaceables = childrenMeasurables.map { it.d(overhead) }
        return I_2.v0(
            this,
            W0.a_2.h(constraints),
            W0.a_2.g(constraints),
            GridPlacementLayout(
                bgPlaceables,
                gridPlaceables,
                childrenMeasurables,
                cellSize,
                sortedMeasurables,
                overhead
            )
        )
    }
}
