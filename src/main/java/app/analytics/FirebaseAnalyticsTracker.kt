/*
 * Reports taps, screen views and custom events with string parameters, and echoes each to
 * Logger.e. Screen views and custom events go through analyticsLogger.log, while taps fill their
 * own bundle and pass it to the FirebaseAnalytics instance that logger holds.
 */
package app.analytics

import android.os.Bundle

import com.google.android.gms.internal.measurement.s0_2
import com.google.firebase.analytics.FirebaseAnalytics

import log.Logger
import tracking.AnalyticsLogger
import util.ParamsBuilder

class FirebaseAnalyticsTracker(
    val analyticsLogger: AnalyticsLogger
) : AnalyticsTracker {

    override fun trackElementTap(name: String, params: Map<String, String>) {
        // Name is put before the params, so a params entry keyed Name overwrites it.
        val builder = ParamsBuilder(13)
        (builder.bundle as Bundle).putString("Name", name)
        // copies every parameter into the event bundle
        params.forEach { key, value ->
            (builder.bundle as Bundle).putString(key, value)
        }
        val measurement = (analyticsLogger.firebaseAnalytics as FirebaseAnalytics).a
        measurement.b(s0_2(measurement, null, "element_tap", builder.bundle as Bundle, false))

        Logger.e("Logging tap $name + Params: $params")
    }

    override fun trackScreenView(screenName: String, params: Map<String, String>) {
        // Map plus lets the right side win, so a caller's screen_name entry is replaced by
        // screenName.
        val finalParams = params + mapOf("screen_name" to screenName)
        analyticsLogger.log("screen_view", finalParams)
        Logger.e("Resuming $screenName + Params: $finalParams")
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
        analyticsLogger.log(name, params)
        Logger.e("Logging event $name + Params: $params")
    }
}
