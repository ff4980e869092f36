/*
 * Settles the draggable state, with target passed as the settle velocity. When animate is set and
 * offsetState holds a value, it also clears offsetState afterward.
 */
package app.apps2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
class DraggableSettleCoroutine(
    private val animate: Boolean,
    private val draggableState: AnchoredDraggableState<DragAnchor>,
    private val target: Float,
    private val offsetState: MutableState<Float?>
) {

    suspend fun run() {
        if (!animate || offsetState.value == null) {
            draggableState.settle(target)
        } else {
            draggableState.settle(target)
            // Reached only if settle returns normally, so a cancelled settle leaves offsetState
            // set.
            offsetState.value = null
        }
    }
}
