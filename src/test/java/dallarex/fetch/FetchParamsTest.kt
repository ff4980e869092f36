package dallarex.fetch

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchParamsTest {

    @Test
    fun requestNamesTheAppByPackageAndTheShortNameResource() {
        val context = RuntimeEnvironment.getApplication()
        FetchParams.appId = null
        FetchParams.shortName = null
        FetchParams(context, ArrayList<Any>(), "", "0", null, "", "", null, 1, "setup")

        assertEquals(context.packageName, FetchParams.appId)
        // Read by its fixed resource id, which the SDK's settings keep.
        assertEquals("launcher", FetchParams.shortName)
    }
}
