// Stands in for the image loader's decode extras (t2.i) under its shrunk name: the bitmap config
// (b, read by a), the target colour space (c), premultiplied alpha (d) and whether RGB 565 is
// allowed (g).
package t2

import android.graphics.Bitmap
import android.graphics.ColorSpace

object i {
    @JvmField val b = ExtraKey(Bitmap.Config.ARGB_8888)
    @JvmField val c = ExtraKey<ColorSpace?>(null)
    @JvmField val d = ExtraKey(true)
    @JvmField val g = ExtraKey(false)

    @JvmStatic
    fun a(options: m_2): Bitmap.Config = f2.n_2.f(options, b)
}
