// Stands in for the derived-state calculation of a grid item's span under a made-up name: how many whole
// cells (plus spacing) the item's resize offset covers, per axis, given the grid's cell size pair.
package serialization

import app.ui.lambda.MutableState
import unit.IntOffset
import kotlin.math.roundToInt

class GridSpanCalculator(
    private val offsetState: MutableState<*>,
    private val spacingPx: Int,
    private val gridDimens: Pair<*, *>
) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> {
        val packed = (offsetState.value as IntOffset).packedValue
        val dx = (packed shr 32).toInt()
        val dy = packed.toInt()
        val cellWidth = (gridDimens.first as Number).toFloat() + spacingPx
        val cellHeight = (gridDimens.second as Number).toFloat() + spacingPx
        return Pair(
            if (cellWidth > 0f) (dx / cellWidth).roundToInt() else 0,
            if (cellHeight > 0f) (dy / cellHeight).roundToInt() else 0
        )
    }
}
