// Stands in for the UI toolkit's colour component readers (Color.red/green/blue/alpha) under a
// made-up name. A colour is a Long: colour space id 0 keeps 8-bit ARGB in the high 32 bits; any
// other id keeps half-float R, G, B in bits 63..16, a 10-bit alpha in bits 15..6 and the id in
// bits 5..0, the layout ColorPacker.pack writes.
package graphics

import android.util.Half

object ColorChannels {
    private fun isSrgb(color: Long) = (color and 0x3fL) == 0L

    @JvmStatic
    fun red(color: Long): Float =
        if (isSrgb(color)) ((color ushr 48) and 0xff).toFloat() / 255f else Half.toFloat((color ushr 48).toInt().toShort())

    @JvmStatic
    fun green(color: Long): Float =
        if (isSrgb(color)) ((color ushr 40) and 0xff).toFloat() / 255f else Half.toFloat((color ushr 32).toInt().toShort())

    @JvmStatic
    fun blue(color: Long): Float =
        if (isSrgb(color)) ((color ushr 32) and 0xff).toFloat() / 255f else Half.toFloat((color ushr 16).toInt().toShort())

    @JvmStatic
    fun alpha(color: Long): Float =
        if (isSrgb(color)) ((color ushr 56) and 0xff).toFloat() / 255f else ((color ushr 6) and 0x3ff).toFloat() / 1023f
}
