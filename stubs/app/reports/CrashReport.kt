// Stands in for androidx.activity's back gesture in progress (made-up name): its progress events
// go through source, a channel closed when the gesture ends; flush cancels the gesture.
package app.reports

import kotlinx.coroutines.channels.Channel

class CrashReport {
    val source: Channel<Any?> = Channel(Channel.BUFFERED)

    fun flush() {
        source.cancel()
    }
}
