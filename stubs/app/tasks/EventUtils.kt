// Stands in for Play services' measurement (analytics) service internals under a made-up name: bundle/event conversions.
package app.tasks

import android.os.Bundle
import com.google.android.gms.internal.measurement.c_2

object EventUtils {
    @JvmStatic
    fun bundleToMap(bundle: Bundle, keepNulls: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION") val value = bundle.get(key)
            if (value != null || keepNulls) map[key] = value
        }
        return map
    }

    @JvmStatic
    fun toEventParcel(event: c_2): EventParcel {
        val bundle = Bundle()
        for ((key, value) in event.params) bundle.putString(key, value?.toString())
        return EventParcel(event.a, EventParcel.Params(bundle), "app", event.timestamp)
    }
}
