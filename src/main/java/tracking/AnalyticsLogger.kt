/*
 * Copies a string map into a Bundle and logs it as one named Firebase event through the instance a
 * caller has stored in firebaseAnalytics.
 */
package tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Holds the FirebaseAnalytics instance the tracker logs through. */
class AnalyticsLogger {
    var firebaseAnalytics: Any? = null

    fun log(name: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        (firebaseAnalytics as FirebaseAnalytics).logEvent(name, bundle)
    }
}
