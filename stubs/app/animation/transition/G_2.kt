// Stands in for the desktop page's grid content lambda (obfuscated name app.animation.transition.G_2): the page's
// items in the editable grid's scope. The item composable it shows them with (EditableGridItems and its
// AppUtils.editableGridItem) is not in the build yet, so the stand-in composes no item.
package app.animation.transition

import app.desktop.item.DesktopPageUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.ui.model.GridItemResizeUiModel

class G_2(
    @JvmField val page: DesktopPageUiModel,
    @JvmField val onUiEvent: (Any?) -> Unit,
    @JvmField val requestContextMenu: (Any?) -> Unit,
    @JvmField val isEditMode: Boolean,
    @JvmField val gridSpec: GridItemResizeUiModel,
    @JvmField val dragAndDropUiModel: GridDragAndDropUiModel,
    @JvmField val itemScale: Float,
    @JvmField val onGridItemResizeUiEvent: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {}
}
