package app.navigation

import android.os.Bundle
import app.navigation.routes.AnimatedFloatHost
import app.navigation.routes.DefaultScreen
import app.navigation.routes.LoginGraph
import app.navigation.routes.Screen
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.ScreenNavType
import app.navigation.routes.SettingsScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutesTest {

    /** A route argument goes through the Bundle as the sealed route serializer writes it, nested popTo included. */
    @Test
    fun routeArgumentRoundTripsThroughBundle() {
        val navType = AnimatedFloatHost.defaultSpec
        val bundle = Bundle()
        navType.put(bundle, "popTo", LoginGraph(popTo = SettingsScreen.INSTANCE))
        val read = navType.get(bundle, "popTo") as LoginGraph
        assertEquals(LoginGraph(popTo = SettingsScreen.INSTANCE), read)
        assertEquals(SettingsScreen.INSTANCE, read.parent)
        navType.put(bundle, "none", null)
        assertNull(navType.get(bundle, "none"))
    }

    /** A null route argument written into a route string parses back to null. */
    @Test
    fun nullRouteArgumentParsesBackToNull() {
        val navType = ScreenNavType(true)
        assertNull(navType.parseValue(navType.serializeAsValue(null)))
    }

    /** A screen sent on the bus reaches a collector of its read-only flow. */
    @Test
    fun sentScreenReachesCollector() = runBlocking {
        val bus = ScreenEventBus(DefaultScreen.INSTANCE)
        val received = async { bus.eventFlow.first() }
        yield()
        bus.sendEvent(SettingsScreen.INSTANCE)
        assertEquals(SettingsScreen.INSTANCE, received.await() as Screen)
    }
}
