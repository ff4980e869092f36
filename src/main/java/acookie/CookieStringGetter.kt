/*
 * Lazy initializer for CookieData: arity 0 parses the A1 string and any other value parses A3,
 * both using CookieData.cookieHelper.
 */
package acookie

import app.util.AppHelpers
import java.net.HttpCookie

internal class CookieStringGetter(private val owner: CookieData, private val arity: Int)
    : () -> HttpCookie {
    override fun invoke(): HttpCookie {
        return when (arity) {
            0 -> AppHelpers.parseCookie(CookieData.cookieHelper, owner.a1CookieString)
            else -> AppHelpers.parseCookie(CookieData.cookieHelper, owner.a3CookieString)
        }
    }
}
