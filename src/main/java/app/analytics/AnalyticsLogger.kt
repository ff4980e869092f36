package app.analytics

/** Shortcuts the screens use to report through their tracker without extra params. */
object AnalyticsLogger {
    @JvmStatic
    fun logScreen(tracker: AnalyticsTracker, screenName: String) = tracker.trackScreenView(screenName, emptyMap())

    @JvmStatic
    fun logClick(tracker: AnalyticsTracker, name: String) = tracker.trackElementTap(name, emptyMap())

    @JvmStatic
    fun logEvent(tracker: AnalyticsTracker, name: String) = tracker.trackEvent(name, emptyMap())
}
