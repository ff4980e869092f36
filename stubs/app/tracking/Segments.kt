// Stands in for the maker's analytics SDK's global parameters under a made-up name: a value set
// here goes with every event that SDK sends, until it is set again.
package app.tracking

import java.util.concurrent.ConcurrentHashMap

object Segments {
    @JvmField
    val globalParams: MutableMap<String, String> = ConcurrentHashMap()

    @JvmStatic
    fun setGlobalParam(name: String?, value: String?) {
        if (name != null && value != null) {
            globalParams[name] = value
        }
    }
}
