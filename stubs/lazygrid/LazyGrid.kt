// Stand-in for Compose foundation's lazy grid under the made-up names of the lazygrid package: the grid state's
// remember, fixed cells and the slot calculation a grid would lay its items out with (held as values; nothing is
// laid out).
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState

/** GridCells.Fixed(count) */
data class GridCells(val count: Int)

object GridStates {
    /** rememberLazyGridState() in compiled form. */
    @JvmStatic fun rememberLazyGridState(composer: Q.o): LazyGridState {
        val cached = composer.H()
        if (cached is LazyGridState) return cached
        return LazyGridState().also { composer.c0(it) }
    }
}

/** What a grid's slots are computed from: padding, cells, the cross-axis arrangement and whether it is vertical (1). */
data class GridSlotCalculator(val padding: Any?, val cells: GridCells, val arrangement: Any?, val vertical: Int)

/** The remembered slot computation of one grid. */
class LazyGridSlotCache(@JvmField val calculator: GridSlotCalculator)

object LazyGrids {
    /** The compiled lazy grid's body: runs content on a grid scope and composes each item it declares, in order. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun compose(content: Function1<*, *>, composer: Q.o) {
        val scope = androidx.compose.foundation.lazy.grid.LazyGridScope()
        (content as Function1<Any?, Any?>).invoke(scope)
        composer.W()
        scope.items.forEachIndexed { index, (key, itemContent) ->
            composer.V(key ?: index)
            androidx.compose.foundation.lazy.LazyItemScope.INSTANCE.itemContent()
            composer.p(false)
        }
        composer.p(true)
    }
}
