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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import java.util.concurrent.TimeUnit

// Another app binds the launcher's opt-in service through the manifest (Robolectric creates the service
// it resolves) and sends an optin command from its own uid.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptInServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        // Runs before the Application is created: a config SDK an earlier test made holds that test's application.
        @BeforeClass
        @JvmStatic
        fun freshConfigSdk() {
            DallaRexSdk.sInstance = null
        }

        // The signing certificate OptInService.findCallerPackage compares the caller's with.
        const val EXPECTED_CERTIFICATE = "30820333308202f102044b887daa300b06072a8648ce3804030500307f310b3009060355040613025553311330110603550408130a43616c69666f726e6961311230100603550407130953756e6e7976616c6531143012060355040a0c0b5961686f6f2120496e632e31163014060355040b0c0d5961686f6f21206d6f62696c653119301706035504030c105961686f6f21206d6f62696c65204341301e170d3130303232373032303432365a170d3430303232363032303432365a307f310b3009060355040613025553311330110603550408130a43616c69666f726e6961311230100603550407130953756e6e7976616c6531143012060355040a0c0b5961686f6f2120496e632e31163014060355040b0c0d5961686f6f21206d6f62696c653119301706035504030c105961686f6f21206d6f62696c65204341308201b83082012c06072a8648ce3804013082011f02818100fd7f53811d75122952df4a9c2eece4e7f611b7523cef4400c31e3f80b6512669455d402251fb593d8d58fabfc5f5ba30f6cb9b556cd7813b801d346ff26660b76b9950a5a49f9fe8047b1022c24fbba9d7feb7c61bf83b57e7c6a8a6150f04fb83f6d3c51ec3023554135a169132f675f3ae2b61d72aeff22203199dd14801c70215009760508f15230bccb292b982a2eb840bf0581cf502818100f7e1a085d69b3ddecbbcab5c36b857b97994afbbfa3aea82f9574c0b3d0782675159578ebad4594fe67107108180b449167123e84c281613b7cf09328cc8a6e13c167a8b547c8d28e0a3ae1e2bb3a675916ea37f0bfa213562f1fb627a01243bcca4f1bea8519089a883dfe15ae59f06928b665e807b552564014c3bfecf492a03818500028181009927bea77680905b22a0da8806087c8bc97332bac16527d0d6aaafcce7d0425db9ef357ef2a85cba985636a98b4364a052130913b3859787b416d06b87a0dd3e0b65c74b67876687439ed444a1f1d95f1d0acc64d6ac6598d59abd5495452660c0b273bbb26d15e52dd14295b414d49160a91aebc3ca6242d660e8905b10ad1b300b06072a8648ce3804030500032f00302c0214346ed096f5206e9ba969235f426676f100cf7eaf02141c1d9e87cab2b668cb0c16e5cf3096f3459f9b3b"
    }

    @Before
    fun bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun bindRecordedServices() {
        System.clearProperty("robolectric.bindRealServices")
        freshConfigSdk()
    }

    private fun optInFrom(certificate: String) {
        // The opt-in arrives once the app's config SDK has loaded (its load reads the saved selections).
        val sdk = BaseEncoder.getInstance(app)!!
        synchronized(DallaRexSdk.stateLock) {
            while (!sdk.ready) (DallaRexSdk.stateLock as Object).wait(5000)
        }
        val caller = "org.example.datadebugger"
        val uid = 10123
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = caller
            applicationInfo = ApplicationInfo().apply { packageName = caller; this.uid = uid }
            signatures = arrayOf(Signature(certificate))
        })
        shadowOf(app.packageManager).setPackagesForUid(uid, caller)
        ShadowBinder.setCallingUid(uid)

        val intent = Intent().setComponent(ComponentName(app, OptInService::class.java))
            .putExtra("MESSENGER", Messenger(android.os.Handler(Looper.getMainLooper())))
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo
        assertTrue(service.exported)
        var binder: IBinder? = null
        app.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, bound: IBinder) { binder = bound }
            override fun onServiceDisconnected(name: ComponentName) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()

        val data = Parcel.obtain()
        data.writeBundle(Bundle().apply {
            putString("_yconfigoptincommand", "optin")
            putString("_yconfigoptinexp", "layout")
            putString("_yconfigoptinbucket", "b")
        })
        data.setDataPosition(0)
        binder!!.transact(1, data, Parcel.obtain(), 0)
        val executor = (binder as OptInBinder).service.executor
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
    }

    @Test
    fun callerWithTheExpectedCertificateOptsIn() {
        optInFrom(EXPECTED_CERTIFICATE)

        assertEquals("b", AppUtils.readBucketSelection()!!.getString("layout"))
    }

    @Test
    fun callerWithAnotherCertificateIsRefused() {
        optInFrom("3082")

        assertNull(AppUtils.readBucketSelection())
    }
}
