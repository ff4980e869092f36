package app.referrer

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import com.android.installreferrer.api.InstallReferrerClient
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreReferrerInfoJobTest {
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun closeStore() {
        storeScope.cancel()
    }

    @Test
    fun storedReferrerIsWhatThePrefsThenGive() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "referrer_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, context.packageName)
        val dependencies = ReferrerDependencies(InstallReferrerClient.newBuilder(context).build(), prefs, DispatcherFactory())
        assertNull(prefs.installReferrerFlow.first())

        val info = InstallReferrerInfo("utm_source=store", 11L, 22L, true)
        StoreReferrerInfoJob(dependencies, info).run()

        assertEquals(info, prefs.installReferrerFlow.first())
    }
}
