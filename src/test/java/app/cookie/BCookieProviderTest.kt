package app.cookie

import acookie.ACookieProvider
import app.db.CrossProcessLock
import app.params.CookieParams
import app.tasks.ComponentHolder
import app.util4.CookieData
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.android.dallarex.internal.ManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.HttpCookie
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BCookieProviderTest {

    // getCookieData refuses the main thread, so callers ask from a worker of their own.
    private val caller = Executors.newSingleThreadExecutor()

    private fun cookieData(provider: BCookieProvider): CookieData? =
        caller.submit<CookieData?> { provider.getCookieData() }.get(10, TimeUnit.SECONDS)

    @Test
    fun cookieIsGeneratedStoredAndServedOnceTheRefreshNotifiesItsReady() {
        val context = RuntimeEnvironment.getApplication()
        // Both providers are one per process; an earlier test's would hold that test's application.
        BCookieProvider.sharedInstance = null
        ACookieProvider.instance = null
        // The config SDK starts the process's provider and registers with it for cookie changes.
        val sdk = DallaRexSdk(context)
        val provider = BCookieProvider.getSharedInstance(context)
        provider.runAndWait {}
        assertEquals(sdk, (provider.listeners.single() as ManagerHolder).manager)

        // No cookie yet: the first ask starts the refresh.
        cookieData(provider)
        val deadline = System.currentTimeMillis() + 10_000
        while (provider.active && System.currentTimeMillis() < deadline) provider.runAndWait { Thread.sleep(20) }
        assertFalse("the change notification resumes the queue", provider.active)

        val data = cookieData(provider)!!
        val bcookie = data.bCookie!!.value
        assertTrue(bcookie, bcookie.matches(Regex("[0-9a-v]{13}")))
        // The AO cookie's refresh (ForceRefreshTask) sets its flags: not forced, not enabled.
        assertEquals("o=0&pm=1", data.aoCookie!!.value)
        assertEquals(false, data.trackingFlag)
        val names = data.cookieStore.cookies.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("B", "AO", "A1", "A3")))
        val cached = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie").reader().readLines()
        assertEquals(listOf("4", bcookie), cached.take(2))

        // The next start reads the stored cookie back instead of making another.
        BCookieProvider.sharedInstance = null
        val restarted = BCookieProvider.getSharedInstance(context)
        restarted.runAndWait {}
        assertEquals(bcookie, restarted.cookieData.bCookie!!.value)
        assertEquals(false, restarted.cookieData.trackingFlag)
        assertTrue(restarted.cookieData.cookieStore.cookies.any { it.name == "B" && it.value == bcookie })
    }

    @Test
    fun theAOneStepOfALaterRefreshSeesOnlyTheAccountCookiesOfThatRefresh() {
        val provider = BCookieProvider(RuntimeEnvironment.getApplication())
        val counter = IntArray(1)
        fun a1Cookie(cookies: Set<acookie.CookieData>): HttpCookie? {
            val params = CookieParams()
            TaskCallback(5, CrossProcessLock(ComponentHolder(provider, null, null, params, null), counter), cookies).run()
            return params.a1Cookie
        }
        assertEquals("old", a1Cookie(hashSetOf(acookie.CookieData("A1=old; Domain=yahoo.com", "A3=old; Domain=yahoo.com")))!!.value)
        // The account's cookies are gone by the next refresh.
        assertEquals(null, a1Cookie(hashSetOf()))
    }
}
