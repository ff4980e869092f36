package app.compose.search

import acookie.ACookieProvider
import acookie.CookieCallback
import acookie.CookieData
import acookie.CookieSetCallback
import app.callbacks.DomainCookieCallback
import app.cookie.SyncCookieStore
import kotlin.jvm.internal.Ref

/**
 * The A cookie provider's queued steps, chosen by kind: 23 hands a domain's cookie to its
 * callback, 24 the per-domain set, 25 generates the account's cookie with the device id, stores it
 * and hands it on; 29 empties a synced cookie store and reports whether it held any.
 */
class CallbackRunnable(
    private val kind: Int,
    private val source: Any?,
    private val argument: Any?,
) : Runnable {

    // Same as the primary constructor; the flag only picks this form.
    constructor(kind: Int, source: Any?, argument: Any?, flag: Boolean) : this(kind, source, argument)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            23 -> (source as DomainCookieCallback).onDomainCookieReady((argument as Ref.ObjectRef<CookieData?>).element)
            24 -> (source as CookieSetCallback).onCookieSetReady(argument as Set<CookieData>)
            25 -> {
                val provider = source as ACookieProvider
                val cookieData = synchronized(provider) {
                    provider.generateCookie(true).also { provider.storeCookie(it, provider.currentAccount ?: "device") }
                }
                (argument as CookieCallback).onCookieReady(cookieData)
            }
            29 -> (argument as BooleanArray)[0] = (source as SyncCookieStore).cookieStore.removeAll()
        }
    }
}
