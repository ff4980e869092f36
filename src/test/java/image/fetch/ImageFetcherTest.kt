/*
 * Checks how ImageFetcher turns each kind of in-memory payload into a fetch result under
 * Robolectric. Each case goes through the fetch helper, which builds a fetcher from the payload,
 * the shared options and an int kind, then runs its suspending fetch to the end. Results are cast
 * to ImageFetchResult when an image is ready, or to SourceFetchResult when the decoder still has
 * bytes to read. The app icon case uses a second constructor that takes the resources instead of
 * options.
 */
package image.fetch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import app.icon.AppIconFetchModel
import app.icon.IconShape
import app.image.decode.ByteBufferMetadata
import app.image.decode.DataSource
import f2.BitmapImage
import f2.DrawableImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import request.ImageRequestOptions
import size.Dimension
import size.Precision
import size.Scale
import size.Size2
import vector.ExtendedDrawable

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageFetcherTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every fetch shares these options: a 40x20 pixel target fitted inexactly, and the vector
     * case's raster size follows from them.
     */
    private val options = ImageRequestOptions(context, Size2(Dimension.Pixels(40), Dimension.Pixels(20)), Scale.FIT, Precision.INEXACT)

    /**
     * A 6x4 PNG encoded once per test instance, so that the bytes case can check that decoding
     * gives back those dimensions.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * The kind is passed straight through: these tests use 0 for a bitmap, 1 for a byte array, 2
     * for a ByteBuffer and 3 for drawables.
     */
    private fun fetch(payload: Any, kind: Int) = runBlocking { ImageFetcher(payload, options, kind).fetch() }

    @Test
    fun bitmapsAndDrawablesComeFromMemoryAndOnlyVectorsAreRasterized() {
        val bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888)
        val fromBitmap = fetch(bitmap, 0) as ImageFetchResult
        // Same instance, not a copy: the bitmap is wrapped in a BitmapDrawable without being
        // redrawn.
        assertSame(bitmap, ((fromBitmap.image as DrawableImage).drawable as BitmapDrawable).bitmap)
        assertEquals(DataSource.MEMORY, fromBitmap.dataSource)

        val plain = ColorDrawable(0)
        val fromDrawable = fetch(plain, 3) as ImageFetchResult
        assertSame(plain, (fromDrawable.image as DrawableImage).drawable)
        // The plain drawable also comes back as the same object, and it is not flagged as sampled,
        // unlike the vector below.
        assertFalse(fromDrawable.isSampled)

        // A 10x10 vector asked for at 40x20, inexactly: drawn at 20x20, keeping its aspect ratio.
        val vector = object : ExtendedDrawable() {
            override fun getIntrinsicWidth() = 10
            override fun getIntrinsicHeight() = 10
            override fun draw(canvas: Canvas) = Unit
            override fun setAlpha(alpha: Int) = Unit
            override fun setColorFilter(colorFilter: ColorFilter?) = Unit
            @Deprecated("Deprecated in Java")
            override fun getOpacity() = PixelFormat.TRANSLUCENT
        }
        val fromVector = fetch(vector, 3) as ImageFetchResult
        val raster = ((fromVector.image as DrawableImage).drawable as BitmapDrawable).bitmap
        // Worked number: FIT scales the 10x10 vector by the smaller ratio, 20/10 = 2, rather than
        // 40/10 = 4, which would overflow the 20-pixel height.
        assertEquals(20 to 20, raster.width to raster.height)
        assertTrue(fromVector.isSampled)
    }

    @Test
    fun bytesAndBuffersBecomeSourcesTheDecoderReads() {
        val fromBytes = fetch(png, 1) as SourceFetchResult
        assertEquals(DataSource.MEMORY, fromBytes.dataSource)
        val decoded = i2.m_2(fromBytes.source, options).decode().image as BitmapImage
        assertEquals(6 to 4, decoded.bitmap.width to decoded.bitmap.height)

        val buffer = ByteBuffer.wrap(byteArrayOf(9, 1, 2, 3)).apply { position(1) }
        val fromBuffer = fetch(buffer, 2) as SourceFetchResult
        assertArrayEquals(byteArrayOf(1, 2, 3), fromBuffer.source.K().source.readByteArray())
        assertSame(buffer, (fromBuffer.source.F() as ByteBufferMetadata).a)
        // The caller's buffer keeps its position.
        assertEquals(1, buffer.position())
    }

    @Test
    fun appIconsAreDrawnAtTheLauncherIconSize() {
        val model = AppIconFetchModel("com.example.mail", 1, IconShape.DEFAULT, ColorDrawable(0))

        // This constructor takes resources, not the shared options, so the raster size comes from
        // the system icon dimension that is read below.
        val result = runBlocking { ImageFetcher(model, context.resources).fetch() } as ImageFetchResult

        val size = context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
        val bitmap = (result.image as BitmapImage).bitmap
        assertEquals(size to size, bitmap.width to bitmap.height)
        // The icon result reports NETWORK as its data source, unlike the in-memory payloads in the
        // first test.
        assertEquals(DataSource.NETWORK, result.dataSource)
    }
}
