package app.tasks

import acookie.ACookieProvider
import acookie.CookieCallback
import acookie.CookieData
import app.callbacks.DomainCookieCallback
import kotlin.jvm.internal.Ref

/**
 * A domain's cookie asked for before the account had one: once the account's cookie is there, the
 * domain's copy is cut from it and handed to [callback].
 */
class AccountCookieRequest : CookieCallback {
    var provider: ACookieProvider? = null
    var cookieRef: Ref.ObjectRef<CookieData?>? = null
    var domain: String? = null
    var callback: DomainCookieCallback? = null

    override fun onCookieReady(cookieData: CookieData) {
        val domainCookie = provider!!.filterCookieForDomain(cookieData, domain!!)
        cookieRef!!.element = domainCookie
        callback!!.onDomainCookieReady(domainCookie)
    }
}
