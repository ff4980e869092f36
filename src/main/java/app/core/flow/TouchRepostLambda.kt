/*
 * For kind 0, schedules the view's resend runnable again when its last motion event was a hover,
 * after recording the current uptime. Any other kind returns CountContinuation.defaultAction for
 * the view.
 */
package app.core.flow

import android.os.SystemClock

class TouchRepostLambda(
    val view: CountContinuation,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // With no stored event, or any non-hover action, nothing is posted and Unit is
                // returned.
                val e = view.lastMotionEvent
                if (e != null) {
                    val action = e.actionMasked
                    // 7 is a hover move, 9 a hover enter.
                    if (action == 7 || action == 9) {
                        view.resendTime = SystemClock.uptimeMillis()
                        view.post(view.resendRunnable)
                    }
                }
                return Unit
            }
            else -> return CountContinuation.defaultAction(view)
        }
    }
}
