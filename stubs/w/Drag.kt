// Stand-in for Compose foundation's drag and scroll internals (package w): the drag events a draggable sends
// (S_2 drag stopped, P_2 a drag delta), the draggable nodes (s0_2 with its event
// channel H, y0_2), the scrolling logic (k1_2) and its nested-scroll connection (h1_2), the mouse-wheel
// scroll accumulator (O1_2), and the drag event type the node walks remove (D_2).
package w

import kotlinx.coroutines.channels.Channel

/** DragEvent.DragStopped(velocity) */
class S_2(@JvmField val a: Long)

/** DragEvent.DragDelta(delta) */
class P_2(@JvmField val a: Long)

/** A drag-and-drop node entry. */
class D_2

/** The drag node's event channel: m sends without suspending. */
class DragEvents {
    val channel = Channel<Any?>(Channel.UNLIMITED)
    fun m(event: Any?): Any? = channel.trySend(event)
}

/** DraggableNode: H its event channel (null until it is attached). */
class s0_2 {
    @JvmField var H: DragEvents? = null
}

/** AnchoredDraggableNode: Q reverses the direction, M the orientation. */
class y0_2(@JvmField val Q: Boolean, @JvmField val M: D0_2)

/** The scroll state a scrolling logic drives: d and a tell whether it can scroll forward and backward. */
interface ScrollableTarget {
    fun d(): Boolean
    fun a(): Boolean
    /** dispatchRawDelta: returns the part consumed. */
    fun scroll(delta: Float): Float
}

/** The overscroll effect: e applies a scroll delta through performScroll. */
interface OverscrollEffect {
    fun e(delta: Long, source: Int, performScroll: Function1<*, *>)
}

/**
 * ScrollingLogic: d its orientation, a the state it scrolls, b the overscroll effect, g the source of the
 * scroll, h the scope a scroll is performed in, j the perform-scroll callback.
 */
class k1_2(@JvmField val d: D0_2, @JvmField val a: ScrollableTarget, @JvmField val b: OverscrollEffect?) {
    @JvmField var g = 0
    @JvmField var h: Any? = null
    @JvmField val j: Function1<Long, Long> = { delta -> a(this, h, delta, g) }

    companion object {
        /** performScroll(scope, delta, source): scrolls along the orientation, returns the consumed offset. */
        @JvmStatic fun a(logic: k1_2, scope: Any?, delta: Long, source: Int): Long {
            return if (logic.d == D0_2.Horizontal) {
                i0.packFloats(logic.a.scroll(i0.unpackX(delta)), 0f)
            } else {
                i0.packFloats(0f, logic.a.scroll(i0.unpackY(delta)))
            }
        }
    }
}

/** ScrollableNestedScrollConnection: a its scrolling logic. */
class h1_2(@JvmField val a: k1_2)

/** The mouse-wheel scroll accumulator: e the amount not yet delivered. */
class O1_2 {
    @JvmField var e = 0f
}
