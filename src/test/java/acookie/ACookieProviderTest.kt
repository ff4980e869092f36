/*
 * Robolectric test of the cookie provider's domain flow. The first request creates the A1 and A3
 * cookies, a second host under the same parent domain gets the same value, and an unrelated domain
 * gets null. The pair is then found in shared preferences.
 */
package acookie

import app.callbacks.DomainCookieCallback
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ACookieProviderTest {

    /**
     * Turns the callback into a blocking call. The callback queues a one-element array so that a
     * null cookie can still be put in the queue. poll waits up to 5 seconds; on a timeout it gives
     * null and the !! fails the test.
     */
    private fun domainCookie(provider: ACookieProvider, domain: String): CookieData? {
        val results = ArrayBlockingQueue<Array<CookieData?>>(1)
        provider.fetchCookieForDomain(domain, object : DomainCookieCallback() {
            override fun onDomainCookieReady(cookieData: CookieData?) {
                results.put(arrayOf(cookieData))
            }
        })
        return results.poll(5, TimeUnit.SECONDS)!![0]
    }

    @Test
    fun cookieIsGeneratedOnceStoredAndServedPerDomain() {
        val context = RuntimeEnvironment.getApplication()
        // The provider is one per process; an earlier test's provider holds that test's application.
        ACookieProvider.instance = null
        val provider = ACookieProvider.getInstance(context)!!
        val mail = domainCookie(provider, "mail.yahoo.com")!!
        val again = domainCookie(provider, "news.yahoo.com")!!
        assertTrue(mail.a1CookieString, mail.a1CookieString.startsWith("A1=d="))
        assertTrue(mail.a1CookieString.contains("Domain=yahoo.com"))
        assertTrue(mail.a3CookieString.contains("SameSite=None"))
        // Both hosts carry one cookie value, so the second fetch reused the stored cookie instead
        // of creating another.
        assertEquals(mail.a1CookieHttpCookie.value, again.a1CookieHttpCookie.value)
        assertTrue(mail.getCookieHeader().startsWith("A1S=" + mail.a1CookieHttpCookie.value))
        // A host under a different domain gets null through the callback instead of a cookie.
        assertNull(domainCookie(provider, "example.org"))
        val stored = context.getSharedPreferences("acookie_provider_cookie_data", 0)
            .getStringSet("ACookieProvider_CookieData_acookie_without_bid", null)!!
        // Only the name=value part before the first ';' is compared, so the attributes of the
        // stored entries don't matter; the set has to hold exactly the two cookies handed out.
        assertEquals(setOf(mail.a1CookieString.substringBefore(";"), mail.a3CookieString.substringBefore(";")),
            stored.map { it.substringBefore(";") }.toSet())
    }
}
