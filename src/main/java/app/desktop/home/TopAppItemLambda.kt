/*
 * Draws one top-app cell by rebuilding topAppItemContent from the captured view state, padding and
 * callbacks on each call. It then invokes that content with the cell's item scope and index.
 */
package app.desktop.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.unit.Dp

/** A top-app cell's content in compiled form (item scope, index, composer, flags): topAppItemContent. */
class TopAppItemLambda(
    private val viewState: AppDrawerViewState,
    private val itemPadding: Float,
    private val viewModel: HomeViewModel,
    private val requestContextMenu: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The padding is kept as a float and wrapped back into Dp here.
        val content = topAppItemContent(viewState, Dp(itemPadding), viewModel, requestContextMenu as (Any) -> Unit)
        content.invoke(itemScope as LazyGridItemScope, index as Int)
        return Unit
    }
}
