package app.analytics

import app.tracking.Segments

/** Where the screens send their analytics: events, screen views and element taps. */
interface AnalyticsTracker {
    fun trackElementTap(name: String, params: Map<String, String>)

    fun trackScreenView(screenName: String, params: Map<String, String>)

    fun trackEvent(name: String, params: Map<String, String>)

    /** An event whose param values are sent as their text. */
    fun logEvent(name: String, params: Map<String, Any?>) = trackEvent(name, params.mapValues { it.value.toString() })

    /** An event under the name the context menu calls it by. */
    fun track(name: String, params: Map<String, String> = emptyMap()) = trackEvent(name, params)

    /** The other forms DesktopViewModel hands on to its delegate: params of any value, sent as text. */
    fun logScreen(screenName: String, params: Map<String, Any?>) = trackScreenView(screenName, params.mapValues { it.value.toString() })

    fun logCustomEvent(name: String, params: Map<String, Any?>) = logEvent(name, params)

    /** The onboarding screens' forms of an event: a user property set and a reported result, sent as events. */
    fun logUserProperty(name: String, params: Map<String, Any?>) = logEvent(name, params)

    fun reportEvent(name: String, params: Map<String, Any?>) = logEvent(name, params)

    companion object {
        /** The name's second role: the maker's analytics SDK behind the trackers (its event and global params). */
        @JvmStatic
        fun getInstance(): Segments = Segments
    }
}
