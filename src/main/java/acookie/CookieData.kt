/*
 * Holds one account's A1 and A3 Set-Cookie strings, parsing each into an HttpCookie once on first
 * access. getCookieHeader turns the A1 string into a request header prefixed with A1S.
 */
package acookie

import app.util.AppHelpers
import java.net.HttpCookie

class CookieData(val a1CookieString: String, val a3CookieString: String) {


    val a1CookieHttpCookie: HttpCookie by lazy(CookieStringGetter(this, 0))

    val a3CookieHttpCookie: HttpCookie by lazy(CookieStringGetter(this, 1))

    fun getCookieHeader(): String {
        val a1Cookie = AppHelpers.removeCookieAttribute(AppHelpers.removeCookieAttribute(a1CookieString, "HttpOnly"), "A1")
        var cookieHeader = "A1S=" + a1CookieHttpCookie.value
        if (a1Cookie.isNotEmpty()) cookieHeader += ";$a1Cookie"
        return cookieHeader
    }


    companion object {
        val cookieHelper = AppHelpers(15)
    }
}
