// Stands in for the Compose compiler's restart lambda of AppUtils.gridItem (made-up name): reruns the
// composable with its arguments, asking it to reuse its defaults (changed | 1).
package griditem

import app.ui.lambda.Composer
import app.util3.AppUtils
import dragging.DragSession
import griditems.GridItem
import resizing.ResizeState

class GridItemRestart(
    private val item: GridItem,
    private val onUiEvent: Function1<*, *>,
    private val requestContextMenu: Function1<*, *>,
    private val editable: Boolean,
    private val resizeState: ResizeState?,
    private val dragSession: DragSession?,
    private val sizeFactor: Float,
    private val onGridItemResizeUiEvent: Function1<*, *>,
    private val gridDimens: Pair<*, *>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = AppUtils.gridItem(
        item, onUiEvent, requestContextMenu, editable, resizeState, dragSession, sizeFactor,
        onGridItemResizeUiEvent, gridDimens, composer as Composer, changed or 1
    )
}
