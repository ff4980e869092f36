// Stands in for the crash reporter's cache file (made-up name): the file a cache is written to; it
// also keeps the breadcrumb events it is handed.
package cache

import android.os.Bundle
import events.AnalyticsEventReceiver

class CacheFile(@JvmField var file: Any?) : AnalyticsEventReceiver {
    val events = ArrayList<Pair<String, Bundle>>()

    override fun onEvent(name: String, params: Bundle) {
        events.add(name to params)
    }
}
