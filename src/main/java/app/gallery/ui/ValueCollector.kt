/*
 * Handles flow values for the widget drawer view model by kind: kind 0 tracks on_scroll for each
 * true value, kind 1 maps a group list into the view state, any other kind applies a drag-and-drop
 * model.
 */
package app.gallery.ui

import app.analytics.AnalyticsTracker
import app.dragdrop.GridDragAndDropUiModel
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(
    val owner: WidgetDrawerViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) {
                owner.track("on_scroll")
            }

            1 -> {
                val groups = value as List<*>
                owner.viewState.updateState(StateMapper(0, groups))
            }

            else -> {
                val model = value as GridDragAndDropUiModel
                owner.viewState.updateState(ScaleContinuation(model, 0))
            }
        }
    }
}
