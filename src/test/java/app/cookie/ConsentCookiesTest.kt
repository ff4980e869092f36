/*
 * Checks that consent flags become one fixed-form consent string and that an empty map gives "0".
 * buildCookies then makes one OOC cookie per domain holding that string, in the order the domains
 * are given, or null for an empty string with no domains.
 */
package app.cookie

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConsentCookiesTest {

    @Test
    fun consentFlagsBecomeOneOocCookiePerDomain() {
        val value = ConsentCookies.consentString(mapOf("isGDPRJurisdiction" to "true", "nonEuConsent" to "optedOut", "searchHistory" to "maybe"))
        assertEquals("110NNNNNN0NN", value)
        assertEquals("0", ConsentCookies.consentString(emptyMap<String, String>()))

        val cookies = ConsentCookies.buildCookies(value, hashSetOf(".vendor.example", ".other.example")) as List<java.net.HttpCookie>
        assertEquals(listOf(".vendor.example", ".other.example"), cookies.map { it.domain })
        cookies.forEach { assertEquals("OOC" to value, it.name to it.value) }
        assertNull(ConsentCookies.buildCookies("", null))
    }
}
