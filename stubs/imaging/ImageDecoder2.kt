// Stands in for the image loader's image wrappers under a made-up name: a drawable or a bitmap as
// the loader's image type (f2.j_2).
package imaging

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

typealias DrawableResult = f2.j_2

object ImageDecoder2 {
    fun wrap(drawable: Drawable): DrawableResult = f2.DrawableImage(drawable)

    fun wrapBitmap(bitmap: Bitmap): DrawableResult = f2.n_2.d(bitmap)

    /** The same as wrap. */
    fun asImage(drawable: Drawable): DrawableResult = wrap(drawable)

    /** The options' extra for [key], or the key's default (f2.n_2.f). */
    fun <T> getExtra(options: t2.m_2, key: t2.ExtraKey<T>): T = f2.n_2.f(options, key)
}
