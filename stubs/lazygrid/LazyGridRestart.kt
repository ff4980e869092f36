// Stands in for the Compose compiler's restart lambda of AppUtils.lazyHorizontalGrid and lazyVerticalGrid
// (made-up name): both build it with the main-axis arrangement first, so the constructor the call site's
// argument types pick tells which grid to rerun (with changed | 1, reusing its defaults).
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.ui.lambda.Composer
import app.util3.AppUtils
import gestures.FlingBehavior
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement

/**
 * The public constructor that is called fixes vertical, and invoke reads it to pick which grid to
 * call, passing the stored arguments in that grid's own order.
 */
class LazyGridRestart private constructor(
    private val vertical: Boolean,
    private val cells: GridCells,
    private val modifier: ui.Modifier?,
    private val state: LazyGridState,
    private val padding: PaddingValues?,
    private val reverse: Boolean,
    private val horizontalArrangement: HorizontalArrangement?,
    private val verticalArrangement: VerticalArrangement?,
    private val fling: FlingBehavior?,
    private val scrollEnabled: Boolean,
    private val content: Function1<*, *>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    /** lazyHorizontalGrid's restart. */
    constructor(
        cells: GridCells, modifier: ui.Modifier, state: LazyGridState, padding: PaddingValues?, reverse: Boolean,
        horizontal: HorizontalArrangement?, vertical: VerticalArrangement?, fling: FlingBehavior?, scrollEnabled: Boolean,
        content: Function1<*, *>, changed: Int
    ) : this(false, cells, modifier, state, padding, reverse, horizontal, vertical, fling, scrollEnabled, content, changed)

    /** lazyVerticalGrid's restart. */
    constructor(
        cells: GridCells, modifier: ui.Modifier?, state: LazyGridState, padding: PaddingValues?, reverse: Boolean,
        vertical: VerticalArrangement?, horizontal: HorizontalArrangement?, fling: FlingBehavior?, scrollEnabled: Boolean,
        content: Function1<*, *>, changed: Int
    ) : this(true, cells, modifier, state, padding, reverse, horizontal, vertical, fling, scrollEnabled, content, changed)

    override fun invoke(composer: Any?, force: Any?) {
        if (vertical) {
            AppUtils.lazyVerticalGrid(changed or 1, cells, state, composer as Composer, modifier, content, fling,
                horizontalArrangement, verticalArrangement, padding, reverse, scrollEnabled)
        } else {
            // Only the horizontal constructor sets vertical false, and it takes a non-null
            // modifier, so this assertion cannot throw.
            AppUtils.lazyHorizontalGrid(changed or 1, cells, state, composer as Composer, modifier!!, content, fling,
                horizontalArrangement, verticalArrangement, padding, reverse, scrollEnabled)
        }
    }
}
