package acookie

/** Receives the A cookies built for every top-level domain. */
interface CookieSetCallback {
    fun onCookieSetReady(cookies: Set<CookieData>)
}
