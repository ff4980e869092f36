// Stand-in for Compose UI's AndroidComposeView (the View that owns a composition's layout nodes) under the made-up
// name app.core.flow.CountContinuation: the actions queued for the end of the current changes, the focus owner and
// the view group the interop views sit in; the last motion event, and the hover repost after a layout
// (resendRunnable at resendTime). The stand-in renderer lays out nothing.
package app.core.flow

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

class CountContinuation(context: Context) : ViewGroup(context) {
    /** Actions to run once the current changes are applied; each is queued once. */
    @JvmField val pendingActions = ArrayList<() -> Any?>()

    /** The composition's focus owner. */
    @JvmField val focusOwner = FocusOwner()

    /** The last motion event this view received, and when a hover repost was asked for. */
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var resendTime: Long = 0L

    /** Sends the last hover event again, stamped with the time the repost was asked for. */
    @JvmField val resendRunnable: Runnable = object : Runnable {
        override fun run() {
            removeCallbacks(this)
            val last = lastMotionEvent ?: return
            val copy = MotionEvent.obtain(last.downTime, resendTime, last.action, last.x, last.y, last.metaState)
            dispatchGenericMotionEvent(copy)
            copy.recycle()
        }
    }

    /** The focused element's bounds in this view, or null when nothing in the composition has focus. */
    fun focusedRect(): i0.c_2? = focusOwner.focusedRect

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /** FocusOwner: where the focused element is. */
    class FocusOwner {
        @JvmField var focusedRect: i0.c_2? = null
    }

    companion object {
        /** Runs the queued actions in order, then clears the queue; actions queued meanwhile run too. */
        @JvmStatic
        fun defaultAction(view: CountContinuation): Any? {
            while (view.pendingActions.isNotEmpty()) {
                val actions = view.pendingActions.toList()
                view.pendingActions.clear()
                actions.forEach { it.invoke() }
            }
            return Unit
        }
    }
}
