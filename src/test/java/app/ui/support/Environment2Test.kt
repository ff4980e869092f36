/*
 * Checks that each Environment2 value resolves its URL from its own string resource. DEV matches
 * developer_url and PRODUCTION matches production_url. After resolving, DEV's url is still null,
 * so resolveUrl does not store what it reads.
 */
package app.ui.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Environment2Test {

    @Test
    fun eachEnvironmentReadsItsOwnUrlResourceWithoutCachingIt() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(com.yahoo.android.dallarex.R.string.developer_url), Environment2.DEV.resolveUrl(context))
        assertEquals(context.getString(com.yahoo.android.dallarex.R.string.production_url), Environment2.PRODUCTION.resolveUrl(context))
        assertNull(Environment2.DEV.url)
    }
}
