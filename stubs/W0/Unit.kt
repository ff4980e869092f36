// Stand-in for Compose UI's units (obfuscated package W0): Dp, IntSize, IntOffset, Constraints, Density,
// LayoutDirection, Velocity and TextUnit as compiled code passes them (floats and packed longs) and their boxes.
package W0

/** Constraints (boxed): [a] packs min/max width and height as unit.Constraints does; the statics read packed ones. */
data class a_2(@JvmField val a: Long) {
    companion object {
        /** Constraints(minWidth, maxWidth, minHeight, maxHeight) */
        @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            unit.Constraints.of(minWidth, maxWidth, minHeight, maxHeight)
        /** Constraints(maxWidth, maxHeight) with zero minimums. */
        @JvmStatic fun a(maxWidth: Int, maxHeight: Int): Long = of(0, maxWidth, 0, maxHeight)
        /** maxHeight */
        @JvmStatic fun g(constraints: Long): Int = unit.Constraints.maxHeight(constraints)
        /** maxWidth */
        @JvmStatic fun h(constraints: Long): Int = unit.Constraints.maxWidth(constraints)
        /** hasBoundedHeight */
        @JvmStatic fun c(constraints: Long): Boolean = unit.Constraints.hasBoundedHeight(constraints)
        /** hasBoundedWidth */
        @JvmStatic fun d(constraints: Long): Boolean = unit.Constraints.hasBoundedWidth(constraints)
    }
}

/** Density: converts between dp, sp and pixels. */
interface b_2 {
    val density: Float
    val fontScale: Float
    /** toPx(dp) */
    fun C(dp: Float): Float = dp * density
    fun C(dp: Int): Float = dp * density
    /** roundToPx(dp) */
    fun o0(dp: Float): Int = Math.round(dp * density)
    /** toDp(px) */
    fun y0(px: Int): Float = px / density
    fun y0(px: Float): Float = px / density
    fun Float.toDp(): e_2 = e_2(this / density)
    fun Int.toDp(): e_2 = e_2(this / density)
    fun Float.toPx(): Float = this * density
}

/** Density implementation. */
data class d_2(override val density: Float, override val fontScale: Float, val converter: Any? = null) : b_2

/** A linear font scale converter. */
data class l_2(@JvmField val a: Float)

/** Dp (boxed): [d] holds the value. */
data class e_2(@JvmField val d: Float) : Comparable<e_2> {
    val value: Float get() = d
    override fun compareTo(other: e_2) = d.compareTo(other.d)
    operator fun plus(other: e_2) = e_2(d + other.d)
    operator fun unaryMinus() = e_2(-d)
}

/** IntOffset (boxed); c() adds two offsets. */
data class h_2(@JvmField val a: Long) {
    constructor(x: Int, y: Int) : this(a(x, y))
    val x: Int get() = (a shr 32).toInt()
    val y: Int get() = a.toInt()
    companion object {
        @JvmStatic fun a(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        @JvmStatic fun c(a: Long, b: Long): Long =
            a((a shr 32).toInt() + (b shr 32).toInt(), a.toInt() + b.toInt())
    }
}

/** IntSize (boxed): [a] holds width and height. */
data class j_2(@JvmField val a: Long) {
    constructor(width: Int, height: Int) : this((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
    val width: Int get() = (a shr 32).toInt()
    val height: Int get() = a.toInt()
}

/** LayoutDirection */
enum class k_2 { Ltr, Rtl }

/** TextUnit: b() is the type (0 unspecified, 1 sp, 2 em, in the high word), c() the value. */
object m_2 {
    @JvmStatic fun b(unit: Long): Long = unit and 0xff00000000L
    @JvmStatic fun c(unit: Long): Float = Float.fromBits((unit and 0xffffffffL).toInt())
    @JvmStatic fun a(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}

/** TextUnitType equality. */
object n_2 {
    @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
}

/** Velocity (boxed: [a] holds it packed); the statics read packed ones: b() is x, c() is y, g() the text form. */
data class o(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun c(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
        @JvmStatic fun g(packed: Long): String = "(" + b(packed) + ", " + c(packed) + ") px/sec"
    }
}
