package app.analytics

/** Shortcuts the screens use to report through their tracker without extra params. */
object AnalyticsLogger {
    @JvmStatic
    fun logScreen(tracker: AnalyticsTracker, screenName: String) = tracker.trackScreenView(screenName, emptyMap())

    @JvmStatic
    fun logClick(tracker: AnalyticsTracker, name: String) = tracker.trackElementTap(name, emptyMap())

    @JvmStatic
    fun logEvent(tracker: AnalyticsTracker, name: String) = tracker.trackEvent(name, emptyMap())

    /** The standard library's closeFinally, merged here by R8: a close failure after [cause] is added to it. */
    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
