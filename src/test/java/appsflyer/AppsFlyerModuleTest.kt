package appsflyer

import app.inject.AppComponent
import app.inject.ComponentHolder
import app.inject.ProviderSwitch
import app.lib.ApiRequestFactory
import app.tasks.TaskBootstrap
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppsFlyerModuleTest {
    @Test
    fun eventsLoggedBeforeInitReachAppsFlyerAfterInit() {
        val context = RuntimeEnvironment.getApplication()
        val module = AppsFlyerModule(ComponentHolder(ProviderSwitch(AppComponent(ApiRequestFactory(), TaskBootstrap(context)), 1)))
        val lib = AppsFlyerLib.getInstance()
        lib.events.clear()

        module.logEvent("custom_af_set_as_default", null)
        assertEquals(0, lib.events.size)

        // What AppsFlyerInitAction does once it has a dev key: start AppsFlyer, set the client, replay.
        lib.init("dev-key", null, context)
        lib.start(context)
        module.client = Any()
        for ((name, attributes) in module.pendingEvents) module.logEvent(name, attributes)
        module.pendingEvents.clear()

        assertEquals(listOf("custom_af_set_as_default"), lib.events.map { it.key })
        module.logEvent("search", mapOf("q" to "x"))
        assertEquals(listOf("custom_af_set_as_default", "search"), lib.events.map { it.key })
    }
}
