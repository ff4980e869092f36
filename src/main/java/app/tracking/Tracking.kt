package app.tracking

import app.analytics.AnalyticsTracker

/** An event without params. */
fun AnalyticsTracker.trackEvent(name: String) = trackEvent(name, emptyMap())

/** A screen view without params. */
fun AnalyticsTracker.logScreenView(screenName: String) = trackScreenView(screenName, emptyMap())
