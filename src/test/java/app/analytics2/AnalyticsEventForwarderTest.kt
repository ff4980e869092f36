/*
 * Checks that the forwarder routes each analytics event to one of two receivers by its origin and
 * drops unusable events. Both receivers record name and bundle pairs, so the test reads back which
 * names arrived where and what the bundle held.
 */
package app.analytics2

import android.os.Bundle
import app.db.DispatchHolder
import app.db.SessionHolder
import cache.CacheFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scope.ScopeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsEventForwarderTest {

    @Test
    fun eventsWithAnOriginReachTheReceiverTheirOriginPicks() {
        // The connector's listener over the message handler: "clx" events go to first, others to second.
        val crashOrigin = ScopeEnvironment()
        val breadcrumbs = CacheFile(null)
        val forwarder = AnalyticsEventForwarder(1, SessionHolder(1, DispatchHolder(0, crashOrigin, breadcrumbs)))

        // An ordinary origin: the event and its bundle are kept, so the 'item' value can be read
        // back from the breadcrumb cache.
        forwarder.onEvent(1000L, Bundle().apply { putString("item", "notes") }, "app", "app_open")
        forwarder.onEvent(2000L, Bundle().apply { putString("_o", "clx") }, "clx", "_ae")
        // Dropped: no origin, and a name on the blocked list.
        forwarder.onEvent(3000L, Bundle(), null, "app_open")
        forwarder.onEvent(4000L, Bundle(), "app", "_in")

        // Each receiver got exactly one event; neither dropped call shows up in either list.
        assertEquals(listOf("app_open"), breadcrumbs.events.map { it.first })
        assertEquals("notes", breadcrumbs.events[0].second.getString("item"))
        assertEquals(listOf("_ae"), crashOrigin.events.map { it.first })
    }
}
