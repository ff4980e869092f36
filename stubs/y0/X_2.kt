// Stand-in for Compose UI's LayoutCoordinatesKt under its obfuscated name (y0.X_2): e is boundsInWindow, the
// coordinates' window position and size as a Rect.
package y0

object X_2 {
    @JvmStatic fun e(coordinates: q_2): i0.c_2 {
        val position = coordinates.h(0L)
        val size = coordinates.f()
        val left = i0.b_2.e(position)
        val top = i0.b_2.f(position)
        return i0.c_2(left, top, left + (size shr 32).toInt(), top + (size and 0xffffffffL).toInt())
    }
}
