// Stands in for the image loader's Compose size resolver under a made-up name: resolves to the first
// layout constraints with room on both sides it is given (packed as unit.Constraints), an unbounded side as undefined.
package app.image

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import size.Dimension
import size.Size2
import size.UndefinedDimension
import unit.Constraints

class SizeHolder : app.draw.DrawSize {
    private val state = MutableStateFlow(Constraints.of(0, 0, 0, 0))

    var constraints: Long
        get() = state.value
        set(value) { state.value = value }

    override suspend fun resolve(): Size2 {
        val c = state.first { Constraints.maxWidth(it) != 0 && Constraints.maxHeight(it) != 0 }
        fun side(bounded: Boolean, px: Int): Dimension = if (bounded) Dimension.Pixels(px) else UndefinedDimension
        return Size2(side(Constraints.hasBoundedWidth(c), Constraints.maxWidth(c)), side(Constraints.hasBoundedHeight(c), Constraints.maxHeight(c)))
    }
}
