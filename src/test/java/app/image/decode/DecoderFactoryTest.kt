/*
 * Runs PNG bytes through ImageFetcher and the decoder that DecoderFactory creates for the fetched
 * source, checking how the requested size and precision shape the decoded bitmap. The options
 * helper fixes a pixel size, FIT scale, a precision and optional extras. The decode helper returns
 * null when the factory offers no decoder for those options.
 */
package app.image.decode

import android.graphics.Bitmap
import f2.BitmapImage
import image.fetch.ImageFetcher
import image.fetch.SourceFetchResult
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import size.Dimension
import size.Precision
import size.Scale
import size.Size2

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecoderFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Fetches [bytes] as a byte buffer, as a request for it does, and decodes it through the factory's decoder. */
    private fun decode(bytes: ByteArray, options: t2.m_2): DecodeResult? = runBlocking {
        val fetched = ImageFetcher(ByteBuffer.wrap(bytes), options, 2).fetch() as SourceFetchResult
        // A one-permit semaphore lets the created decoder run alone. If the factory returns null,
        // the safe call skips decoding and the helper yields null.
        DecoderFactory(Semaphore(1)).a(k2.i(fetched.source), options)?.a()
    }

    private fun options(width: Int, height: Int, precision: Precision, extras: Map<t2.ExtraKey<*>, Any?> = emptyMap()) =
        t2.m_2(context, Size2(Dimension.Pixels(width), Dimension.Pixels(height)), Scale.FIT, precision, extras)

    @Test
    fun decodesDownToTheRequestedSizeAndUpOnlyWhenExact() {
        // A 60×40 image in a 30×30 box with FIT: width limits, 30/60 = 0.5, so the result is 30×20
        // and is marked sampled.
        val sampled = decode(png(60, 40), options(30, 30, Precision.INEXACT))!!
        val smaller = (sampled.image as BitmapImage).bitmap
        assertEquals(30 to 20, smaller.width to smaller.height)
        assertTrue(sampled.isSampled)

        val small = png(6, 4)
        // With INEXACT, a 6×4 image asked into a 60×60 box keeps its own size; it is never scaled
        // up.
        val kept = (decode(small, options(60, 60, Precision.INEXACT))!!.image as BitmapImage).bitmap
        assertEquals(6 to 4, kept.width to kept.height)
        // With EXACT the image is scaled up. FIT takes the smaller factor of 60/6 = 10 and 60/4 =
        // 15, so 6×4 becomes 60×40, and the result is not marked sampled.
        val exact = decode(small, options(60, 60, Precision.EXACT))!!
        assertEquals(60 to 40, (exact.image as BitmapImage).bitmap.let { it.width to it.height })
        assertFalse(exact.isSampled)

        // Only ARGB_8888 and HARDWARE configs are decoded here.
        assertNull(decode(small, options(6, 4, Precision.EXACT, mapOf(t2.i.b to Bitmap.Config.RGB_565))))
    }
}
