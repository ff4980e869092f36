// Stands in for Crashlytics' analytics event logger interface under a made-up name: where
// Crashlytics hands its breadcrumb events for Firebase Analytics.
package app.crash

import android.os.Bundle

interface EventLogger {
    fun logAnalyticsEvent(bundle: Bundle?)
}
