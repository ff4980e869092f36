/*
 * Checks FallbackDrawableTransformer, built from a drawable resource and a colour. A request
 * without data is expected to come back showing a GradientDrawable, and a request that loaded a
 * bitmap is expected to keep that exact bitmap.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.yahoo.launcher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FallbackDrawableTransformerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val transformer = FallbackDrawableTransformer(R.drawable.ic_check, Color.RED)

    @Test
    fun aFailedRequestShowsTheFallbackDrawable() = runBlocking {
        val state = transformer.a(f2.u_2(), t2.g_2(context, data = null)) as g2.e_2

        // Each cast in this chain fails the test with a ClassCastException if the painter or its
        // image is of another kind.
        val image = (state.painter as g2.ImagePainter).image as f2.DrawableImage
        assertTrue(image.drawable is GradientDrawable)
    }

    @Test
    fun aLoadedImageIsShownAsItIs() = runBlocking {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val state = transformer.a(f2.u_2(), t2.g_2(context, data = bitmap)) as g2.g_2

        // assertSame, not assertEquals, requires the very bitmap instance passed in as data.
        assertSame(bitmap, ((state.painter as g2.ImagePainter).image as f2.BitmapImage).bitmap)
    }
}
