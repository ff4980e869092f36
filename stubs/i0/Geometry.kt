// Stand-in for Compose UI's geometry (obfuscated package i0): Offset, Size and CornerRadius packed as two floats
// in a Long, as compiled code passes them, with the boxes the callers construct; plus Rect.
package i0

fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

/** Offset (boxed): [a] holds x and y. */
data class b_2(@JvmField val a: Long) {
    constructor(x: Float, y: Float) : this(packFloats(x, y))
    val x: Float get() = unpackX(a)
    val y: Float get() = unpackY(a)
    operator fun minus(other: b_2): b_2 = b_2(i(a, other.a))
    companion object {
        @JvmField val Zero = b_2(0L)
        /** x */
        @JvmStatic fun e(packed: Long): Float = unpackX(packed)
        /** y */
        @JvmStatic fun f(packed: Long): Float = unpackY(packed)
        /** copy(x, y) with the defaults mask: bit 1 keeps x, bit 2 keeps y. */
        @JvmStatic fun a(packed: Long, value: Float, mask: Int): Long =
            packFloats(if (mask and 1 != 0) value else unpackX(packed), if (mask and 2 != 0) value else unpackY(packed))
        /** plus */
        @JvmStatic fun j(a: Long, b: Long): Long = packFloats(unpackX(a) + unpackX(b), unpackY(a) + unpackY(b))
        /** minus */
        @JvmStatic fun i(a: Long, b: Long): Long = packFloats(unpackX(a) - unpackX(b), unpackY(a) - unpackY(b))
        /** distance from the origin */
        @JvmStatic fun c(packed: Long): Float = Math.hypot(unpackX(packed).toDouble(), unpackY(packed).toDouble()).toFloat()
        /** times(operand) */
        @JvmStatic fun j(operand: Float, packed: Long): Long = packFloats(unpackX(packed) * operand, unpackY(packed) * operand)
    }
}

/** Size (boxed): [a] holds width and height. */
data class e_2(@JvmField val a: Long) {
    constructor(width: Float, height: Float) : this(packFloats(width, height))
    val width: Float get() = unpackX(a)
    val height: Float get() = unpackY(a)
    companion object {
        @JvmField val Zero = e_2(0L)
        /** width */
        @JvmStatic fun d(packed: Long): Float = unpackX(packed)
        /** height */
        @JvmStatic fun b(packed: Long): Float = unpackY(packed)
        /** minDimension */
        @JvmStatic fun c(packed: Long): Float = Math.min(unpackX(packed), unpackY(packed))
    }
}

/** CornerRadius: b() is x, c() is y. */
object a_2 {
    @JvmStatic fun b(packed: Long): Float = unpackX(packed)
    @JvmStatic fun c(packed: Long): Float = unpackY(packed)
}

/** Rect */
data class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    val left get() = a
    val top get() = b
    val right get() = c
    val bottom get() = d
    fun contains(x: Float, y: Float) = x >= a && x < c && y >= b && y < d
    fun width(): Float = c - a
    fun height(): Float = d - b
    /** getHeight, under its obfuscated name */
    fun b(): Float = height()
}

/** RoundRect */
data class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
               @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long)
