// Stands in for the Compose compiler's content lambda of AppUtils.gridItem under a made-up name: it holds
// what the item's cell content is drawn from. The stand-in renderer draws nothing, so the content only
// opens and closes its group.
package griditem

import griditems.GridItem
import resizing.ResizeState

class GridItemContent(
    @JvmField val editable: Boolean,
    @JvmField val isResizing: Boolean,
    @JvmField val item: GridItem,
    @JvmField val requestContextMenu: Function1<*, *>,
    @JvmField val resizeState: ResizeState?,
    @JvmField val spanState: runtime.State<*>,
    @JvmField val onUiEvent: Function1<*, *>,
    @JvmField val sizeFactor: Float,
    @JvmField val offsetState: app.ui.lambda.MutableState<*>,
    @JvmField val sizeState: app.ui.lambda.MutableState<*>,
    @JvmField val positionState: app.ui.lambda.MutableState<*>,
    @JvmField val onGridItemResizeUiEvent: Function1<*, *>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Q.o
        c.W()
        c.p(true)
    }
}
