/*
 * Checks that LifecycleAppWidgetHost, added as an observer of a LifecycleOwner, listens only while
 * the owner is started. It is not listening after ON_CREATE, it listens from ON_START through
 * ON_RESUME, and it stops at ON_STOP. The listening state is read from the host's Robolectric
 * shadow.
 */
package app.widget3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleAppWidgetHostTest {

    @Test
    fun listensOnlyBetweenStartAndStop() {
        // 1024 is the host id passed to the AppWidgetHost constructor.
        val host = LifecycleAppWidgetHost(RuntimeEnvironment.getApplication(), 1024)
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test thread can drive the registry
            // directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(host)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        assertFalse(shadowOf(host).isListening)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(shadowOf(host).isListening)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertTrue(shadowOf(host).isListening)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(shadowOf(host).isListening)
    }
}
