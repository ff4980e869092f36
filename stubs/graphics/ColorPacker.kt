// Stands in for the UI toolkit's colour constructor Color(red, green, blue, alpha, colorSpace) under a
// made-up name; the layout is the one ColorChannels reads. It also holds the toolkit's value-class
// equality (the stroke cap, stroke join, blend mode and filter quality checks all compare two codes)
// and Color.toArgb.
package graphics

import android.util.Half
import graphics.colorspace.ColorSpace2

object ColorPacker {
    @JvmStatic
    fun pack(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        val id = colorSpace.id and 0x3f
        if (id == 0) {
            val argb = (channel8(alpha) shl 24) or (channel8(red) shl 16) or (channel8(green) shl 8) or channel8(blue)
            return argb.toLong() shl 32
        }
        val r = Half.toHalf(red).toLong() and 0xffff
        val g = Half.toHalf(green).toLong() and 0xffff
        val b = Half.toHalf(blue).toLong() and 0xffff
        val a = (alpha.coerceIn(0f, 1f) * 1023f + 0.5f).toLong()
        return (r shl 48) or (g shl 32) or (b shl 16) or (a shl 6) or id.toLong()
    }

    @JvmStatic
    fun matchesCap(code: Int, other: Int): Boolean = code == other

    @JvmStatic
    fun matchesJoin(code: Int, other: Int): Boolean = code == other

    @JvmStatic
    fun equalsBlend(code: Int, other: Int): Boolean = code == other

    @JvmStatic
    fun isBitSet(code: Int, other: Int): Boolean = code == other

    /** The colour as an sRGB ARGB int; components of other colour spaces are taken as they are. */
    @JvmStatic
    fun toArgbColor(color: Long): Int = toArgb(color)

    /**
     * Color.toArgb: an sRGB colour's ARGB is its high 32 bits. The stand-in keeps no colour space by id, so a
     * colour of another space gives its own channels, clamped, without conversion to sRGB.
     */
    @JvmStatic
    fun toArgb(color: Long): Int {
        if ((color and 0x3fL) == 0L) return (color ushr 32).toInt()
        return (channel8(ColorChannels.alpha(color)) shl 24) or (channel8(ColorChannels.red(color)) shl 16) or
            (channel8(ColorChannels.green(color)) shl 8) or channel8(ColorChannels.blue(color))
    }

    private fun channel8(value: Float): Int = (value.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
}
