// Stands in for the toolkit's compose host view (obfuscated name), which this stand-in toolkit never lays
// out: it keeps the last motion event, reposts hover events after a layout (resendRunnable at resendTime),
// and holds the actions queued to run once the current changes are applied.
package app.core.flow

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class CountContinuation(context: Context) : View(context) {
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var resendTime: Long = 0L
    @JvmField val pendingActions: MutableList<() -> Any?> = ArrayList()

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
