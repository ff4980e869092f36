package app.session

/**
 * Receives the b cookie read back from the disk cache (TaskCallback 9 posts it to [worker] as an
 * app.cookie.AppContext, which stores it in [cached]).
 */
class BCookieRefresher(@JvmField val worker: Any?) {
    @Volatile
    @JvmField
    var cached: Any? = null
}
