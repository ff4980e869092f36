package app.weather

import app.animation.transition.DragStartHandler
import java.util.concurrent.CancellationException
import u0.E_2
import u0.h_2
import u0.i
import u0.r_2
import u0.t_2
import w.J1_2
import w.j0_2

/**
 * Waits for a pointer down and for touch slop on that pointer. When the slop is passed, reports the
 * start position, consumes the moved changes of the next initial-pass event and tracks the drag,
 * calling [onDragEnd] if the drag completes and [onDragCancel] otherwise or on cancellation.
 */
suspend fun E_2.weatherFetchCoroutine(
    onDragStart: (i0.b_2) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: DragStartHandler,
) {
    try {
        val down = J1_2.c(this) as t_2
        // If slop is not passed, this returns without calling any callback.
        val drag = j0_2.c(this, down.a) as t_2? ?: return
        onDragStart(i0.b_2(drag.c))
        // Moved changes are consumed in the initial pass, before other handlers in the later
        // passes see them.
        val event = this.d(i.Initial) as h_2
        for (change in event.a as Iterable<t_2>) {
            if (r_2.b(change)) {
                change.a()
            }
        }
        val completed = j0_2.e(this, drag.a, ReducerFunction(0, onDrag)) as Boolean
        if (completed) {
            val changes = this.G.a as List<*>
            for (index in 0 until changes.size) {
                val change = changes[index] as t_2
                if (r_2.b(change)) {
                    change.a()
                }
            }
            onDragEnd()
        } else {
            onDragCancel()
        }
    } catch (e: CancellationException) {
        // Cancellation still reports a cancelled drag, then rethrows so that the coroutine stops.
        onDragCancel()
        throw e
    }
}
