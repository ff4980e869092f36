// Stands in for BaseEncoder.DrawerLayout's nested-scroll connection and its scroll callbacks (made-up names of
// R8-merged lambdas): a vertical scroll the content leaves unconsumed starts a drawer drag while the drawer is
// active; a fling then ends the drag and settles the drawer at the targeted value. Offsets and velocities are
// packed as the compiled code packs them (x in the high 32 bits of a Long, as float bits).
package app.icon

import app.common.FlingCallbacks

class ScrollCallbacks(
    private val state: w.w_2?,
    private val active: Boolean,
    private val flingingState: Q.a0_2<*>,
    private val targetState: Q.a0_2<*>,
    private val draggingState: Q.a0_2<*>
) {
    /** After the content scrolled: what the drawer consumed of [available] (nothing; the drag itself is not simulated). */
    @Suppress("UNCHECKED_CAST")
    fun onPostScroll(available: Long): Long {
        val dy = Float.fromBits(available.toInt())
        if (active && state != null && dy != 0f && !(flingingState.value as Boolean)) {
            (draggingState as Q.a0_2<Any?>).value = true
            (targetState as Q.a0_2<Any?>).value = state.currentValue
        }
        return 0L
    }
}

class DrawerScrollConnection(
    private val callbacks: ScrollCallbacks,
    private val dragging: Boolean,
    private val flingCallbacks: FlingCallbacks
) {
    /** Before the content scrolls: the drawer takes nothing first. */
    fun onPreScroll(available: Long, source: Int): Long = 0L

    fun onPostScroll(consumed: Long, available: Long, source: Int): Long = callbacks.onPostScroll(available)

    /** Before the content flings: nothing is taken. */
    suspend fun onPreFling(available: Long): Long = 0L

    /** After the content's fling: a running drawer drag ends and settles; no velocity is consumed. */
    suspend fun onPostFling(consumed: Long, available: Long): Long {
        if (dragging) flingCallbacks.settle()
        return 0L
    }
}
