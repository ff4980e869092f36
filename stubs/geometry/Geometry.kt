// Stand-in for Compose UI's geometry helpers under the made-up names of the geometry package: the Offset box
// (DurationMark) and Size helpers (PackedSize, SizeUtils, OffsetPacking), on the same packing as i0.
package geometry

/** Offset (boxed) with its packed value; the statics read and combine packed offsets. */
data class DurationMark(@JvmField val packedValue: Long) {
    /** The same packed offset under the name the pointer callers read. */
    @JvmField val position: Long = packedValue
    companion object {
        @JvmStatic fun getX(packed: Long): Float = i0.unpackX(packed)
        @JvmStatic fun getY(packed: Long): Float = i0.unpackY(packed)
        @JvmStatic fun x(packed: Long): Float = i0.unpackX(packed)
        @JvmStatic fun y(packed: Long): Float = i0.unpackY(packed)
        @JvmStatic fun packedX(packed: Long): Float = i0.unpackX(packed)
        @JvmStatic fun packedY(packed: Long): Float = i0.unpackY(packed)
        /** a - b */
        @JvmStatic fun minus(a: Long, b: Long): Long = i0.packFloats(i0.unpackX(a) - i0.unpackX(b), i0.unpackY(a) - i0.unpackY(b))
        /** The squared distance from the origin (getDistanceSquared). */
        @JvmStatic fun seconds(packed: Long): Float = i0.unpackX(packed).let { it * it } + i0.unpackY(packed).let { it * it }
    }
}

/** Size helpers. */
object PackedSize {
    @JvmStatic fun width(packed: Long): Float = i0.unpackX(packed)
    @JvmStatic fun height(packed: Long): Float = i0.unpackY(packed)
}

/** Size (boxed) and its helpers. */
data class SizeUtils(@JvmField val packedSize: Long) {
    companion object {
        @JvmStatic fun getWidth(packed: Long): Float = i0.unpackX(packed)
        @JvmStatic fun getHeight(packed: Long): Float = i0.unpackY(packed)
        @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun sameAs(a: Long, b: Long): Boolean = a == b
    }
}

object OffsetPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long = i0.packFloats(x, y)
}
