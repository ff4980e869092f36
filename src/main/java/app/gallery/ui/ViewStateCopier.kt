package app.gallery.ui

import app.desktop.home.AppDrawerViewState
import app.dragdrop.GridDragAndDropUiModel
import app.flow2.HomeViewState

internal class ViewStateCopier(
    public val appDrawerUiModel: GridDragAndDropUiModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    
    /**
     * Returns a copy of the given view state with its drag-and-drop model replaced;
     * [kind] selects which view state type is expected.
     */
    override fun invoke(viewState: Any?): Any {
        // Kind 0 expects WidgetDrawerViewState, 1 AppDrawerViewState, any other value
        // HomeViewState. A null or mismatched viewState makes the cast throw.
        return when (kind) {
            // Only the drag-and-drop model is replaced; every other field is copied as is.
            0 -> (viewState as WidgetDrawerViewState).copy(
                gridDragAndDropUiModel = appDrawerUiModel
            )
            1 -> (viewState as AppDrawerViewState).copy(
                gridDragAndDropUiModel = appDrawerUiModel
            )
            else -> (viewState as HomeViewState).copy(
                gridDragAndDropUiModel = appDrawerUiModel
            )
        }
    }
}
