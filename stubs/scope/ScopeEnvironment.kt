// Stands in for Play services' measurement scope (made-up name): named values with a parent scope;
// a copy shares the parent and takes the values defined so far.
package scope

import android.os.Bundle
import com.google.android.gms.internal.measurement.n_2
import events.AnalyticsEventReceiver

class ScopeEnvironment(val parent: ScopeEnvironment? = null) : AnalyticsEventReceiver {
    val values = LinkedHashMap<String?, n_2>()
    val events = ArrayList<Pair<String, Bundle>>()

    fun copy(): ScopeEnvironment = ScopeEnvironment(parent).also { it.values.putAll(values) }

    fun define(name: String?, value: n_2) {
        values[name] = value
    }

    override fun onEvent(name: String, params: Bundle) {
        events.add(name to params)
    }
}
