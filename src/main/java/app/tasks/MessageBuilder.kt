package app.tasks

import app.color.ColorSpaceKey
import app.cookie.BCookieProvider
import app.cookie.TaskCallback
import app.db.DispatchHolder

/**
 * The account-identifiers step of a cookie refresh (kind 9): the three cached identifiers go to the
 * provider's slots the merge reads (sessionToken, clientId, regionCode), then the step is counted
 * on the refresh's shared counter like the other four, and the fifth posts the merge.
 */
class MessageBuilder(
    @JvmField val holder: ColorSpaceKey,
    @JvmField val first: String,
    @JvmField val second: String,
    @JvmField val third: String,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // The holder's task is the refresh's BackgroundTask 10; its source carries the component
        // and the counter, as BackgroundTask 13 reads them.
        val counter = (holder.target as BackgroundTask).source as DispatchHolder
        val state = counter.first as ComponentHolder
        val provider = state.provider as BCookieProvider
        provider.sessionToken = first
        provider.clientId = second
        provider.regionCode = third
        synchronized(counter.second as IntArray) {
            if (++(counter.second as IntArray)[0] == 5) {
                (state.dispatcher as BCookieProvider).enqueue(state.completionTask as TaskCallback)
            }
        }
    }
}
