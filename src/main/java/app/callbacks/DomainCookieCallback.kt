package app.callbacks

import acookie.ACookieProvider
import acookie.CookieCallback
import acookie.CookieData
import acookie.CookieSetCallback

/**
 * Receives the A cookie set for one domain (null when the domain is none of the provider's).
 * Kind 6 is the provider's own: it turns the account's cookie into the per-domain set and hands
 * that to [target], a CookieSetCallback.
 */
open class DomainCookieCallback(
    val kind: Int = 0,
    val provider: ACookieProvider? = null,
    val target: Any? = null,
) : CookieCallback {

    open fun onDomainCookieReady(cookieData: CookieData?) {
    }

    override fun onCookieReady(cookieData: CookieData) {
        if (kind == 6) {
            (target as CookieSetCallback).onCookieSetReady(provider!!.buildCookies(cookieData))
        }
    }
}
