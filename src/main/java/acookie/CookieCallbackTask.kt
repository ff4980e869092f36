package acookie

/**
 * Hands a cookie to its callback on the provider's pool. Source 0 is a newly generated cookie,
 * 1 one found in the cache or the prefs.
 */
internal class CookieCallbackTask(
    private val callback: CookieCallback,
    private val cookieData: CookieData,
    val source: Int,
) : Runnable {
    override fun run() {
        callback.onCookieReady(cookieData)
    }
}
