package app.color

import com.yahoo.android.dallarex.internal.ConfigController
import com.yahoo.android.dallarex.internal.ConfigRefreshTask

/**
 * One holder class for several roles of the config SDK; [kind] selects which. Kind 25 carries the
 * SDK to the end of a per-user refetch (the transport); kind 26 keeps the controller's refresh
 * timer on its next check point; kind 22 carries a cookie refresh's account-identifiers task
 * (BackgroundTask 10) to TaskCallback 10.
 */
class ColorSpaceKey(@JvmField val kind: Int, @JvmField val target: Any?) {

    /**
     * Drops the check points (seconds) that have passed and schedules a refresh for the next one,
     * so listeners get a new snapshot when a timed value starts or ends.
     */
    fun scheduleNext() {
        val controller = target as ConfigController
        val now = System.currentTimeMillis() / 1000L
        var next = controller.updateQueue.peek() as Number?
        while (next != null && next.toLong() <= now) {
            controller.updateQueue.poll()
            next = controller.updateQueue.peek() as Number?
        }
        if (next != null) {
            controller.timer.schedule(ConfigRefreshTask(this), (next.toLong() - now) * 1000L)
        }
    }
}
