// Stands in for the image loader's decoded image type (f2.j_2) and its helper object (f2.n_2, where
// d wraps a bitmap and c a drawable as an image, f reads a request extra) under their shrunk names.
package f2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface j_2 {
    /** The size in pixels, -1 where the image has none of its own. */
    fun width(): Int = -1
    fun height(): Int = -1
    /** Whether the memory cache may hand the same image to several requests. */
    fun isShareable(): Boolean = false
}

/** A decoded bitmap. */
class BitmapImage(val bitmap: Bitmap) : j_2 {
    val a: Bitmap get() = bitmap
    override fun width() = bitmap.width
    override fun height() = bitmap.height
    override fun isShareable() = true
}

/** A drawable, drawn as it is. */
class DrawableImage(val drawable: Drawable) : j_2 {
    override fun width() = drawable.intrinsicWidth
    override fun height() = drawable.intrinsicHeight
}

object n_2 {
    @JvmStatic
    fun d(bitmap: Bitmap): j_2 = BitmapImage(bitmap)

    @JvmStatic
    fun c(drawable: Drawable): j_2 = DrawableImage(drawable)

    /** The image as a bitmap: a drawable is drawn at its intrinsic size, an SVG (drawn by no renderer here) is blank. */
    @JvmStatic
    fun j(image: j_2): Bitmap = when (image) {
        is BitmapImage -> image.bitmap
        is DrawableImage -> Bitmap.createBitmap(
            image.drawable.intrinsicWidth.coerceAtLeast(1), image.drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            image.drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            image.drawable.draw(android.graphics.Canvas(bitmap))
        }
        is v2.e_2 -> Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        else -> throw IllegalArgumentException("No bitmap for $image")
    }

    /** The image as a drawable: a bitmap is wrapped, a drawable handed on as it is. */
    @JvmStatic
    fun b(image: j_2, resources: android.content.res.Resources): Drawable = when (image) {
        is BitmapImage -> android.graphics.drawable.BitmapDrawable(resources, image.bitmap)
        is DrawableImage -> image.drawable
        else -> android.graphics.drawable.BitmapDrawable(resources, j(image))
    }

    /** The request's extra for [key], or the key's default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> e(request: t2.g_2, key: t2.ExtraKey<T>): T =
        if (request.extras.containsKey(key)) request.extras[key] as T else key.default

    /** The options' extra for [key], or the key's default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> f(options: t2.m_2, key: t2.ExtraKey<T>): T =
        if (options.extras.containsKey(key)) options.extras[key] as T else key.default
}

/** A decoded bitmap under its shrunk name (f2.a_2), whose bitmap the decoder reads as a. */
typealias a_2 = BitmapImage

/** The image loader's event listener (f2.f_2): told of each step of a request. */
interface f_2
