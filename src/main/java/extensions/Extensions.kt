package extensions

import app.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel

/** An event without params. */
fun AnalyticsTracker.logEventName(name: String) = trackEvent(name, emptyMap())

/** A tap on the element [name]. */
fun AnalyticsTracker.logTap(name: String) = trackElementTap(name, emptyMap())

/** Closes the queue and cancels what it still holds. */
fun <E> Channel<E>.cancelChannel() = cancel()
