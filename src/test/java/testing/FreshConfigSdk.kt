package testing

import com.yahoo.android.dallarex.internal.DallaRexSdk
import org.junit.After
import org.junit.BeforeClass

/**
 * Base of the tests that start the launcher's own Application: a config SDK an earlier test made holds that
 * test's application, so it is dropped before the Application is created and after each test. Its retry timer
 * is cancelled first: a retry that fires later would reach the config server of a later test.
 */
abstract class FreshConfigSdk {
    companion object {
        @BeforeClass
        @JvmStatic
        fun freshConfigSdk() {
            DallaRexSdk.sInstance?.storage?.cancelTimer()
            DallaRexSdk.sInstance = null
        }
    }

    @After
    fun dropConfigSdk() = freshConfigSdk()
}
