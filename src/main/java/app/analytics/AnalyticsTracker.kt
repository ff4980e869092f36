package app.analytics

/** Where the screens send their analytics: events, screen views and element taps. */
interface AnalyticsTracker {
    fun trackElementTap(name: String, params: Map<String, String>)

    fun trackScreenView(screenName: String, params: Map<String, String>)

    fun trackEvent(name: String, params: Map<String, String>)
}
