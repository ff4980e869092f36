// Stands in for the image loader's decode helpers under a made-up name: the paint a transformed bitmap is
// drawn with, smoothing and dithering it.
package app.decode

import android.graphics.Paint

object DecodeUtils {
    @JvmField
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
