// Stand-in for Compose UI's layout coordinates under the made-up names layout.DrawScope and layout.LayoutUtils:
// the same coordinates as y0.q_2 (size, and a local offset mapped out), and their bounds as a Rect.
package layout

/** Layout coordinates: positionOf maps a local offset (Offset packed) out of the layout. */
interface DrawScope : y0.q_2 {
    fun positionOf(offset: Long): Long = h(offset)
}

object LayoutUtils {
    /** The bounds the coordinates cover: from where their origin lands, their size across. */
    @JvmStatic fun boundsOf(coordinates: y0.q_2): i0.c_2 {
        val origin = coordinates.h(0L)
        val size = coordinates.f()
        val left = i0.unpackX(origin)
        val top = i0.unpackY(origin)
        return i0.c_2(left, top, left + (size shr 32).toInt(), top + size.toInt())
    }
}
