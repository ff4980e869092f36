package error

import com.yahoo.launcher.data.common.error.ExpectedCancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThrowableHandlerTest {
    @Test
    fun onlyRecoverableErrorsReachTheHandler() = runBlocking {
        val handled = mutableListOf<ClassifiedError>()

        val failure = IllegalStateException("boom")
        val unknown = ThrowableHandler.handleError(failure, "Error loading") { handled += it }
        assertEquals(ErrorReason.UNKNOWN, unknown!!.reason)
        assertSame(failure, unknown.cause)

        // Already classified errors pass through as they are.
        val classified = ClassifiedError(ErrorReason.UNKNOWN, null)
        assertSame(classified, ThrowableHandler.handleError(classified, "again") { handled += it })

        // A search replaced by a newer one is only logged.
        assertNull(ThrowableHandler.handleError(ExpectedCancellationException("new search"), "Error loading") { handled += it })
        assertEquals(listOf(unknown, classified), handled)
    }
}
