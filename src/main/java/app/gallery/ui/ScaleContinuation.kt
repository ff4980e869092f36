package app.gallery.ui

import app.dragdrop.GridDragAndDropUiModel

/** The drawer state's reducer for a new drag model ([kind] 0): only the drag model changes. */
class ScaleContinuation(private val model: GridDragAndDropUiModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as WidgetDrawerViewState).copy(gridDragAndDropUiModel = model)
        else -> throw IllegalStateException("No reducer for kind $kind")
    }
}
