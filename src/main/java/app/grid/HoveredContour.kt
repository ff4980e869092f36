package app.grid

import target.DesktopTarget
import java.io.Serializable

/**
 * The outline drawn where a dragged item would land.
 */
sealed class HoveredContour : Serializable

/**
 * Edge points (column, row) of the suggested area on one page or the dock.
 */
data class DropPreview(
    val desktopLocation: DesktopTarget,
    val cells: List<Pair<Int, Int>>,
) : HoveredContour()
