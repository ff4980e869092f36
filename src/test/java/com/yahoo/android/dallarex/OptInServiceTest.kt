/*
 * Drives OptInService over a real binding. The helper waits until the config SDK is ready,
 * installs a caller package signed with a given certificate under a fixed uid, and makes that uid
 * the calling uid. It then binds the service through the manifest, sends an optin command Bundle
 * in a binder transaction, and waits for the service's executor to finish before any check. The
 * test checks that a caller signed with another certificate leaves no bucket selection saved.
 */
package com.yahoo.android.dallarex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.Parcel
import app.ui.support.BaseEncoder
import app.ui.support.OptInBinder
import app.util3.AppUtils
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.launcher.Application
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import java.util.concurrent.TimeUnit
import testing.FreshConfigSdk

// Another app binds the launcher's opt-in service through the manifest (Robolectric creates the service
// it resolves) and sends an optin command from its own uid.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptInServiceTest : FreshConfigSdk() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun bindRealServices() {
        // With this property set, bindService creates the resolved service and hands back its own
        // binder. It is cleared after each test, so other tests get Robolectric's default binding.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun bindRecordedServices() {
        System.clearProperty("robolectric.bindRealServices")
    }

    private fun optInFrom(certificate: String) {
        // The opt-in arrives once the app's config SDK has loaded (its load reads the saved selections).
        val sdk = BaseEncoder.getInstance(app)!!
        synchronized(DallaRexSdk.stateLock) {
            // Waiting needs the lock held. Each wait ends after at most 5 s, and the loop checks
            // ready again, so it does not go on until the SDK is ready.
            while (!sdk.ready) (DallaRexSdk.stateLock as Object).wait(5000)
        }
        val caller = "org.example.datadebugger"
        val uid = 10123
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = caller
            applicationInfo = ApplicationInfo().apply { packageName = caller; this.uid = uid }
            signatures = arrayOf(Signature(certificate))
        })
        // Maps the uid to the caller's package, so a lookup of the calling uid finds the package
        // and its signature.
        shadowOf(app.packageManager).setPackagesForUid(uid, caller)
        ShadowBinder.setCallingUid(uid)

        val intent = Intent().setComponent(ComponentName(app, OptInService::class.java))
            .putExtra("MESSENGER", Messenger(android.os.Handler(Looper.getMainLooper())))
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo
        // Another app can only bind a service that is exported.
        assertTrue(service.exported)
        var binder: IBinder? = null
        app.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, bound: IBinder) { binder = bound }
            override fun onServiceDisconnected(name: ComponentName) {}
        }, Context.BIND_AUTO_CREATE)
        // The connection callback is posted to the main looper, so binder stays null until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()

        val data = Parcel.obtain()
        data.writeBundle(Bundle().apply {
            putString("_yconfigoptincommand", "optin")
            putString("_yconfigoptinexp", "layout")
            putString("_yconfigoptinbucket", "b")
        })
        // The parcel is rewound so the service reads the Bundle from its start.
        data.setDataPosition(0)
        binder!!.transact(1, data, Parcel.obtain(), 0)
        val executor = (binder as OptInBinder).service.executor
        // After shutdown the executor takes no new tasks, and awaitTermination waits up to 5 s for
        // the queued command to end.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
    }

    @Test
    fun callerWithAnotherCertificateIsRefused() {
        optInFrom("3082")

        // A null selection means the command from the refused caller saved nothing.
        assertNull(AppUtils.readBucketSelection())
    }
}
