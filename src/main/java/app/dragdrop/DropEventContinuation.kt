/*
 * Routes each drag event to the view model: start, hover and drop call its methods, while end and
 * leave clear the hover fields in its shared state directly.
 */
package app.dragdrop

import app.dragevent.DragEnded
import app.dragevent.DragEvent
import app.dragevent.DragOverTarget
import app.dragevent.DragLeftTarget
import app.dragevent.DragStarted
import app.dragevent.DropOnTarget

suspend fun DesktopDragAndDropViewModel.handleEvent(event: DragEvent) {
    when (event) {
        is DragStarted -> showDragSource(event.source)
        // Copies the state, so a pendingDropItem set by a drop survives the end of the drag.
        DragEnded -> {
            mutableState.value = mutableState.value.copy(
                draggingItem = null,
                suggestedTarget = null,
                actualTarget = null,
                hoveredContour = null,
            )
        }
        is DragOverTarget -> placeAtTarget(event.source, event.target)
        is DropOnTarget -> onDropped(event.source, event.target)
        is DragLeftTarget -> {
            val value = mutableState.value
            // Only a leave for the currently hovered target clears it, and compareAndSet skips the
            // write if the state changed since it was read.
            if (value.actualTarget == event.target) {
                mutableState.compareAndSet(
                    value,
                    GridDragAndDropUiModel(
                        draggingItem = event.source,
                        suggestedTarget = null,
                        actualTarget = null,
                        hoveredContour = null,
                    ),
                )
            }
        }
    }
}
