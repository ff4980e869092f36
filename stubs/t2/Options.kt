// Stands in for the image loader's per-request decode options (t2.m_2) under its shrunk name: the
// context the request decodes in (a), the size it asks for (b), how that size is fitted (c), how
// exact it must be (d), the request's extras and the file system the sources are read from.
package t2

import android.content.Context
import android.graphics.Bitmap
import size.Dimension
import size.Precision
import size.Scale
import size.Size2

class m_2(
    @JvmField val a: Context,
    @JvmField val b: Size2 = Size2.ZERO,
    @JvmField val c: Scale = Scale.FIT,
    @JvmField val d: Precision = Precision.EXACT,
    val extras: Map<ExtraKey<*>, Any?> = emptyMap(),
    val fileSystem: b9.n_2 = b9.n_2.d,
) {
    val context: Context get() = a
    val width: Dimension get() = b.width
    val height: Dimension get() = b.height
    val precision: Precision get() = d
    val size: Size2 get() = b
    val scale: Scale get() = c
    val bitmapConfig: Bitmap.Config get() = i.a(this)
}
