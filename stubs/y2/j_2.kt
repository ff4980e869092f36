// Stands in for the image loader's bitmap helpers under their shrunk name (y2.j_2): a holds the bitmap configs a
// transformation can work on as they are.
package y2

import android.graphics.Bitmap

object j_2 {
    @JvmField val a: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    /** A drawable's height: its bitmap's, else its intrinsic height. */
    @JvmStatic fun a(drawable: android.graphics.drawable.Drawable): Int =
        (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight

    /** A drawable's width: its bitmap's, else its intrinsic width. */
    @JvmStatic fun b(drawable: android.graphics.drawable.Drawable): Int =
        (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
}
