// Stand-in for Compose UI's units under the made-up names of the unit package: IntSize box (PackedSize),
// IntOffset, Constraints helpers, Density and LayoutDirection.
package unit

/** IntSize (boxed): bounds holds width and height. */
data class PackedSize(@JvmField val bounds: Long)

/** IntOffset (boxed). */
data class IntOffset(@JvmField val packedValue: Long)

/** LayoutDirection */
enum class LayoutDirection { Ltr, Rtl }

/** Density */
interface Density {
    fun getDensity(): Float
    fun getFontScale(): Float
}

class DensityImpl(private val density: Float, private val fontScale: Float) : Density {
    override fun getDensity() = density
    override fun getFontScale() = fontScale
}

/**
 * Constraints packed in a Long: min width, max width, min height and max height, 16 bits each, where 0xffff in a
 * max stands for "unbounded".
 */
object Constraints {
    private const val INF = 0xffff
    private fun field(c: Long, i: Int) = ((c ushr (i * 16)) and 0xffffL).toInt()
    @JvmStatic fun of(minW: Int, maxW: Int, minH: Int, maxH: Int): Long =
        minW.toLong() or (maxW.coerceAtMost(INF).toLong() shl 16) or (minH.toLong() shl 32) or (maxH.coerceAtMost(INF).toLong() shl 48)
    @JvmStatic fun minWidth(c: Long) = field(c, 0)
    @JvmStatic fun maxWidth(c: Long) = field(c, 1).let { if (it == INF) Int.MAX_VALUE else it }
    @JvmStatic fun minHeight(c: Long) = field(c, 2)
    @JvmStatic fun maxHeight(c: Long) = field(c, 3).let { if (it == INF) Int.MAX_VALUE else it }
    @JvmStatic fun hasBoundedWidth(c: Long) = maxWidth(c) != Int.MAX_VALUE
    @JvmStatic fun hasBoundedHeight(c: Long) = maxHeight(c) != Int.MAX_VALUE
    @JvmStatic fun hasFixedWidth(c: Long) = minWidth(c) == maxWidth(c)
    @JvmStatic fun hasFixedHeight(c: Long) = minHeight(c) == maxHeight(c)
    /** copy(constraints, minWidth, maxWidth, minHeight, maxHeight, defaults mask): a set mask bit keeps that field. */
    @JvmStatic fun copy(c: Long, minW: Int, maxW: Int, minH: Int, maxH: Int, mask: Int): Long = of(
        if (mask and 1 != 0) minWidth(c) else minW, if (mask and 2 != 0) maxWidth(c) else maxW,
        if (mask and 4 != 0) minHeight(c) else minH, if (mask and 8 != 0) maxHeight(c) else maxH)
}
