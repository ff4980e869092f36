// Stands in for the grid item's onGloballyPositioned lambda under a made-up name (kind 4 of an R8-merged
// lambda): records the item's laid-out size and position (bounds as the layoutinfo stand-in hands them).
package placement

import android.graphics.RectF
import app.ui.lambda.MutableState
import offsets.Offset
import unit.IntOffset

@Suppress("UNCHECKED_CAST")
class PlacementLambda(
    private val offsetState: MutableState<*>?,
    private val sizeState: MutableState<*>?,
    private val positionState: MutableState<*>?,
    private val kind: Int
) : Function1<Any?, Unit> {
    private var placeable: measure.Placeable? = null

    /** The same merged lambda as a layout's placement block: places the measured child at the origin. */
    constructor(placeable: measure.Placeable, kind: Int) : this(null, null, null, kind) {
        this.placeable = placeable
    }

    override fun invoke(coordinates: Any?) {
        placeable?.let { it.place(0, 0); return }
        val bounds = coordinates as? RectF ?: return
        (sizeState as MutableState<Any?>).value =
            IntOffset((bounds.width().toLong() shl 32) or (bounds.height().toLong() and 0xffffffffL))
        (positionState as MutableState<Any?>).value = Offset(geometry.OffsetPacking.pack(bounds.left, bounds.top))
    }
}
