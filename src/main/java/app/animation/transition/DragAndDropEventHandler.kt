/*
 * Adapts a two-argument drag-and-drop callback to Function2, with id choosing the result: ids 0
 * and 1 call it and return Unit, and any other id returns its result cast to Boolean.
 */
package app.animation.transition

import app.grid.DropTarget as DesktopStateLoaded

class DragAndDropEventHandler(
    private val onDragAndDropEvent: (f0.b_2, DesktopStateLoaded) -> Any?,
    private val id: Int
) : Function2<f0.b_2, DesktopStateLoaded, Any?> {

    override operator fun invoke(
        event: f0.b_2,
        target: DesktopStateLoaded
    ): Any {
        when(id) {
            0 -> {
                onDragAndDropEvent(event, target)
            }

            1 -> {
                onDragAndDropEvent(event, target)
            }
            else -> {
                // A non-Boolean result here fails the cast.
                return onDragAndDropEvent(event, target) as Boolean
            }
        }
        return Unit
    }
}
