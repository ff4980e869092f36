// Pending: runs once DallaRexSdk compiles (it waits on the hub files AppUtils, AppHelpers, CrossProcessLock,
// SessionHolder, BaseEncoder and the cookie provider's classes).
package com.yahoo.android.dallarex

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OptInServiceTest {
    @Test
    fun callerWithoutTheExpectedCertificateIsRefused() {
        val service = Robolectric.buildService(OptInService::class.java).create().get()
        val binder = service.onBind(Intent())!!
        val data = Parcel.obtain()
        data.writeBundle(Bundle().apply {
            putString("_yconfigoptincommand", "optin")
            putString("_yconfigoptinexp", "layout")
            putString("_yconfigoptinbucket", "b")
        })
        data.setDataPosition(0)

        assertFalse(binder.transact(1, data, Parcel.obtain(), 0))
        service.executor.shutdown()
        service.executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(service.getFileStreamPath(service.packageName + ".experimentsBUCKETSELECT").exists())
    }
}
