package com.yahoo.android.dallarex.internal

import android.os.Looper
import app.ui.support.BaseEncoder
import configserver.ConfigServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import javax.net.ssl.HttpsURLConnection
import testing.FreshConfigSdk

// The framework's Application, so that the test, not the launcher's onCreate, makes the SDK once the
// server is up. Conscrypt is off, as in ReadyListenerTest: with it the first attempt's TLS handshake
// sometimes failed and the fetch went out again as a retry.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class ConfigFetchTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ConfigServer

    @Before
    fun startServer() {
        // The DEV server type in the SDK's settings points it at this loopback port.
        server = ConfigServer(18443)
        HttpsURLConnection.setDefaultSSLSocketFactory(ConfigServer.clientSocketFactory())
        FreshConfigSdk.freshConfigSdk()
        DallaRexSdk.errorCount = 0
    }

    @After
    fun stopServer() = server.close()

    // Starts the SDK as the app does, waits for its first load, then runs one fetch to its end.
    private fun fetch(document: String, etag: String): DallaRexSdk {
        server.setDocument(document, etag)
        val sdk = BaseEncoder.getInstance(context)!!
        synchronized(DallaRexSdk.stateLock) {
            while (!sdk.ready) (DallaRexSdk.stateLock as Object).wait(5000)
        }
        sdk.scheduleFetch()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sdk.preferenceCache.key.toString() == "DONE") return sdk
            Thread.sleep(50)
        }
        throw AssertionError("the fetch did not reach DONE")
    }

    @Test
    fun fetchSendsTheRequestAndServesTheFetchedValues() {
        val sdk = fetch("""{"feature":{"news":{"cols":4}},"experiments":{}}""", "e1")

        val request = JSONObject(server.lastRequestBody)
        assertEquals(context.packageName, request.getString("appId"))
        assertEquals("setup", request.getString("reason"))
        assertEquals(4, sdk.manager.client.activeConfig.propertyValues[PropertyKey("news", "cols")])
    }

    @Test
    fun fetchedConfigIsCachedUnderThePackagePrefixAndMarkedLatest() {
        fetch("""{"feature":{"news":{"cols":4}},"experiments":{}}""", "e1")

        assertTrue(context.getFileStreamPath(context.packageName + ".v2e1").exists())
        assertEquals("e1", app.util3.AppUtils.readYuidMap()!!.getString("latest"))
    }

    @Test
    fun unreadableConfigIsCountedAsAnErrorAndServesNothingNew() {
        val sdk = fetch("not json", "e2")

        assertEquals(1, DallaRexSdk.errorCount)
        assertEquals(null, sdk.manager.client.activeConfig.propertyValues[PropertyKey("news", "cols")])
    }
}
