// Stands in for the Compose compiler's restart lambda of a desktop page (obfuscated name app.animation.transition.E_2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package app.animation.transition

import app.desktop.item.DesktopPageUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.ui.model.GridItemResizeUiModel

class E_2(
    private val page: DesktopPageUiModel, private val isEditMode: Boolean, private val gridSpec: GridItemResizeUiModel?,
    private val isAtEdge: Boolean, private val isDragInProgress: Boolean, private val pageIndex: Int, private val currentPage: Int,
    private val dragAndDropUiModel: GridDragAndDropUiModel, private val exitEditMode: () -> Unit,
    private val shouldStartDragAndDrop: (Any?) -> Boolean, private val onDropped: (Any?, Any?) -> Unit,
    private val onDragSessionStarted: (Any?) -> Unit, private val onDragSessionEnded: () -> Unit,
    private val onTargetEntered: (Any?, Any?) -> Unit, private val onTargetExited: (Any?, Any?) -> Unit,
    private val onEnteredPageScrollTarget: (Any?) -> Unit, private val onExitedPageScrollTarget: (Any?) -> Unit,
    private val requestContextMenu: (Any?) -> Unit, private val onPageDimensUpdated: (Any?) -> Unit,
    private val onUiEvent: (Any?) -> Unit, private val itemScale: Float, private val modifier: c0.o?,
    private val onGridItemResizeUiEvent: (Any?) -> Unit, private val changed: Int, private val changed1: Int, private val changed2: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = app.ui.util.gridPage(
        page, isEditMode, gridSpec, isAtEdge, isDragInProgress, pageIndex, currentPage, dragAndDropUiModel, exitEditMode,
        shouldStartDragAndDrop, onDropped, onDragSessionStarted, onDragSessionEnded, onTargetEntered, onTargetExited,
        onEnteredPageScrollTarget, onExitedPageScrollTarget, requestContextMenu, onPageDimensUpdated, onUiEvent, itemScale,
        modifier, onGridItemResizeUiEvent, composer as Q.o, changed or 1, changed1, changed2
    )
}
