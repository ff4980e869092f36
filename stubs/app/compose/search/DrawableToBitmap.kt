// Stands in for the image loader's drawable-to-bitmap conversion under the package the code names:
// draws a drawable into a new bitmap of the requested size.
package app.compose.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlin.math.min
import kotlin.math.roundToInt
import size.Dimension

/**
 * An undefined dimension keeps the drawable's own (512 px when it has none). With [allowInexactSize]
 * the drawable keeps its aspect ratio and fits inside the requested size; otherwise the bitmap has
 * the requested size exactly.
 */
fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config, width: Dimension, height: Dimension, allowInexactSize: Boolean): Bitmap {
    val srcWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: 512
    val srcHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: 512
    var dstWidth = (width as? Dimension.Pixels)?.px ?: srcWidth
    var dstHeight = (height as? Dimension.Pixels)?.px ?: srcHeight
    if (allowInexactSize) {
        val scale = min(dstWidth.toDouble() / srcWidth, dstHeight.toDouble() / srcHeight)
        dstWidth = (srcWidth * scale).roundToInt()
        dstHeight = (srcHeight * scale).roundToInt()
    }
    val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, config)
    val bounds = drawable.copyBounds()
    drawable.setBounds(0, 0, dstWidth, dstHeight)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = bounds
    return bitmap
}
