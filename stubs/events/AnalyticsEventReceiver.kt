// Stands in for the crash reporter's analytics-event receiver (made-up name): hears each analytics
// event by name with its parameters.
package events

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}
