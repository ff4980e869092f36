package com.yahoo.android.dallarex.internal

import android.os.Looper
import app.ui.support.BaseEncoder
import com.appsflyer.AppsFlyerLib
import com.yahoo.launcher.Application
import configserver.ConfigServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import javax.net.ssl.HttpsURLConnection
import testing.FreshConfigSdk

// Robolectric creates the launcher's own Application from the manifest; its onCreate makes the SDK,
// registers the app's listener and schedules the first fetch. Conscrypt is off so that the loopback
// server, made before the sandbox would install it, and the SDK's HTTPS client both use the JDK's TLS.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReadyListenerTest {
    companion object {
        private lateinit var server: ConfigServer

        // Runs before the Application is created, so its first fetch finds the server.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ConfigServer(18443)
            server.setDocument("""{"feature":{"com.yahoo.launcher":{"appsFlyer":{"devKey":"served-key"}}},"experiments":{}}""", "r1")
            HttpsURLConnection.setDefaultSSLSocketFactory(ConfigServer.clientSocketFactory())
            // An SDK an earlier test made holds that test's application.
            FreshConfigSdk.freshConfigSdk()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun appListenerStartsAppsFlyerWithTheServedKeyOnceTheConfigIsReady() {
        val app = RuntimeEnvironment.getApplication() as Application
        val sdk = BaseEncoder.getInstance(app)!!
        assertSame(app, sdk.readyCallbacks.single().application)

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.appsFlyerModule.client != null) {
                assertEquals("served-key", AppsFlyerLib.getInstance().devKey)
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("the listener did not start AppsFlyer; fetch state " + sdk.preferenceCache.key)
    }
}
