/*
 * Checks that the install referrer is fetched from the store's referrer service through the
 * install-referrer client library and saved in the preferences. installStore registers the store
 * package, its service and the service's intent filter with the shadow package manager. It also
 * routes bindService for that intent to the binder of a locally set-up GetInstallReferrerService,
 * and record() then gives that service the details to answer with. The test starts the client
 * connection with ConnectionCallback, idles the main looper so the binding completes, and waits up
 * to 5 s for installReferrerFlow to become non-null.
 */
package app.referrer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import callbacks.ConnectionCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstallReferrerTest {
    /**
     * The scope that owns the DataStore. It is cancelled after each test so the store's work does
     * not carry over into the next one.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun closeStore() {
        storeScope.cancel()
    }

    /** Puts the app store and its referrer service stand-in on the device. */
    private fun installStore() {
        val app = RuntimeEnvironment.getApplication()
        // The component is the store package plus the local service class name, so the bind below
        // lands on the class set up in this process.
        val service = ComponentName("com.android.vending", GetInstallReferrerService::class.java.name)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = service.packageName
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
        })
        pm.addServiceIfNotPresent(service)
        // Without this filter, the service cannot be resolved for the bind action.
        pm.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        val binder = Robolectric.setupService(GetInstallReferrerService::class.java).onBind(null)
        // Robolectric hands this binder to any bindService call with the same intent, including
        // its component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), service, binder
        )
    }

    @Test
    fun referrerIsReadFromTheStoreAndKeptInThePrefs() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        installStore()
        // The recorded values are the ones the stored InstallReferrerInfo must equal, field by
        // field: the referrer string, 11, 22 and true.
        GetInstallReferrerService.record(context.packageName, "utm_source=store", 11L, 22L, true)
        // Deleted first, so a file left by an earlier run cannot supply a referrer and break the
        // null check below.
        val file = File(context.filesDir, "referrer_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, context.packageName)
        val dependencies = ReferrerDependencies(InstallReferrerClient.newBuilder(context).build(), prefs, DispatcherFactory())
        // The store starts empty, so any value found later comes from this connection.
        assertNull(prefs.installReferrerFlow.first())

        // What the referrer check does when no referrer is stored yet.
        dependencies.installReferrerClient.startConnection(ConnectionCallback(11, dependencies))
        // The service connection's callbacks are delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // The write happens on other threads, so the flow is awaited. Null values before the write
        // lands are skipped, and the wait gives up after 5 s.
        val stored = withTimeout(5000) { prefs.installReferrerFlow.filterNotNull().first() }
        assertEquals(InstallReferrerInfo("utm_source=store", 11L, 22L, true), stored)
    }
}
