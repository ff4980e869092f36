// Stands in for the image loader's per-request decode options (t2.m_2) under its shrunk name: the
// context the request decodes in, the size it asks for, how exact that size must be, the bitmap
// config and the file system the sources are read from.
package t2

import android.content.Context
import android.graphics.Bitmap
import size.Dimension
import size.Precision
import size.UndefinedDimension

class m_2(
    @JvmField val a: Context,
    val width: Dimension = UndefinedDimension,
    val height: Dimension = UndefinedDimension,
    val precision: Precision = Precision.EXACT,
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val fileSystem: b9.n_2 = b9.n_2.d,
) {
    val context: Context get() = a
}
