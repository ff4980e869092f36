/*
 * Tests ConcurrencyLimitedDecoder, which takes a source, options, a Semaphore and an i2.m_2 built
 * over the same source. It decodes a small PNG from memory, closes the source it read, and waits
 * for a permit before decoding. The permit is given back after both success and failure. The
 * source helper records close() so the test can check it, and decoder() returns that source paired
 * with the decoder built on it.
 */
package app.image.decode

import android.graphics.Bitmap
import f2.BitmapImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConcurrencyLimitedDecoderTest {
    private val options = t2.m_2(RuntimeEnvironment.getApplication())

    /**
     * Each K() call wraps a new Buffer holding the bytes; close() only sets the flag that the
     * first test reads.
     */
    private fun source(bytes: ByteArray) = object : i2.p_2 {
        var closed = false
        override fun K() = b9.j_2(Buffer().write(bytes))
        override fun close() { closed = true }
    }

    private fun decoder(bytes: ByteArray, semaphore: Semaphore) = source(bytes).let {
        it to ConcurrencyLimitedDecoder(it, options, semaphore, i2.m_2(it, options))
    }

    /**
     * A 6×4 ARGB PNG encoded at quality 100, so the decoded bitmap's size can be compared with the
     * original.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun decodesTheSourceAndClosesIt() = runBlocking {
        val (source, decoder) = decoder(png, Semaphore(2))

        val result = decoder.a()

        val bitmap = (result.image as BitmapImage).bitmap
        assertEquals(6 to 4, bitmap.width to bitmap.height)
        // With options built from the context alone, the bitmap keeps its full 6×4 and isSampled
        // is false.
        assertFalse(result.isSampled)
        assertTrue(source.closed)
    }

    @Test
    fun waitsForAPermitAndGivesItBackEvenOnFailure() = runBlocking {
        val semaphore = Semaphore(1)
        // Taking the only permit first leaves none for the decoder, so its decode has to wait.
        semaphore.acquire()
        val (_, decoder) = decoder(png, semaphore)

        // No permit: the decode does not start.
        assertNull(withTimeoutOrNull(100) { decoder.a() })
        semaphore.release()
        async { decoder.a() }.await()
        // After a successful decode the permit is back, so the count is again 1.
        assertEquals(1, semaphore.availablePermits)

        val unreadable = object : i2.p_2 {
            // A source whose K() throws makes the decode fail. The permit count must still read 1
            // afterwards, so a failed decode does not keep its permit.
            override fun K(): b9.j_2 = throw IOException("unreadable")
            override fun close() = Unit
        }
        val broken = ConcurrencyLimitedDecoder(unreadable, options, semaphore, i2.m_2(unreadable, options))
        assertTrue(runCatching { broken.a() }.exceptionOrNull() is IOException)
        assertEquals(1, semaphore.availablePermits)
    }
}
