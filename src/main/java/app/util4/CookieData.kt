package app.util4

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie

/**
 * One snapshot of the b-cookie provider's data: the B and AO cookies, the ad and device ids with
 * their hashes and sources, the consent and tracking flags, the account identifiers, the privacy
 * value and the cookie store built from them. The empty snapshot shares EMPTY_COOKIE_STORE, which
 * is how readers tell it from a real one.
 */
class CookieData(
    @JvmField val bCookie: HttpCookie?,
    @JvmField val aoCookie: HttpCookie?,
    @JvmField val trackingFlag: Boolean?,
    @JvmField val partnerId: String?,
    @JvmField val limitAdTracking: Boolean?,
    @JvmField val advertiserId: String?,
    @JvmField val hashedAdvertiserId: String?,
    @JvmField val extraId: String?,
    @JvmField val deviceId: String?,
    @JvmField val hashedDeviceId: String?,
    @JvmField val bCookieTag: String?,
    @JvmField val deviceIdSource: String?,
    @JvmField val deviceIdSourceCode: Int,
    @JvmField val consentFlag: Boolean?,
    @JvmField val accountIdentifier1: String?,
    @JvmField val accountIdentifier2: String?,
    @JvmField val accountIdentifier3: String?,
    @JvmField val privacyCookieValue: String?,
    @JvmField val cookieStore: CookieStore,
) {
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, EMPTY_COOKIE_STORE)

    companion object {
        @JvmField
        val EMPTY_COOKIE_STORE: CookieStore = CookieManager().cookieStore
    }
}
