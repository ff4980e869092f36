/*
 * Invoked as an (IntSize) -> Unit callback, it recomputes the drag anchors of an
 * AnchoredDraggableState from a measured size. Each DragAnchor sits at its fraction of the height
 * that remains after subtracting a bottom padding. The state is then moved to the anchor nearest
 * its current offset.
 */
package app.apps2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalFoundationApi::class)
class DraggableAnchorsUpdater(
    private val anchorOffset: Float,
    private val offsetState: MutableState<Dp>,
    private val draggableState: AnchoredDraggableState<DragAnchor>
) : (IntSize) -> Unit {

    override fun invoke(screenHeightIntSize: IntSize) {
        // The Dp number is used as a raw float, e.g. 50.dp with anchorOffset 2 takes 100 px off a
        // height of 2000, leaving 1900.
        val bottomPadding = offsetState.value.value * anchorOffset
        val screenHeightPx = screenHeightIntSize.height - bottomPadding
        val anchors = DraggableAnchors {
            DragAnchor.entries.forEach { anchor -> anchor at anchor.fraction * screenHeightPx }
        }
        // offset is NaN before any anchors are set, so the current target value is kept then, and
        // also when no closest anchor is found.
        val currentOffset = if (!draggableState.offset.isNaN()) {
            anchors.closestAnchor(draggableState.offset) ?: draggableState.targetValue
        } else {
            draggableState.targetValue
        }
        draggableState.updateAnchors(anchors, currentOffset)
    }
}
