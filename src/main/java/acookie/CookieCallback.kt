package acookie

/**
 * Receives the account's A cookie once ACookieProvider has it, read from the cache or the prefs
 * or newly generated.
 */
interface CookieCallback {
    fun onCookieReady(cookieData: CookieData)
}
