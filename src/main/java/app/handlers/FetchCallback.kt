package app.handlers

import acookie.CookieData
import android.os.ConditionVariable
import app.callbacks.DomainCookieCallback

/**
 * Hands one domain's A cookie back to a thread blocked on [done]: the cookie (null for a domain
 * the provider has none for) goes in result[0], then [done] opens.
 */
class FetchCallback(kind: Int, private val result: Array<CookieData?>, private val done: ConditionVariable) : DomainCookieCallback(kind) {
    override fun onDomainCookieReady(cookieData: CookieData?) {
        result[0] = cookieData
        done.open()
    }
}
