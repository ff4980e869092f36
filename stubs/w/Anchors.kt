// Stand-in for Compose foundation's DraggableAnchors implementation (obfuscated w.C0_2), the anchors an anchored
// draggable state (w.w_2) is given: [a] holds the anchor positions by value, and a.e is their count (0 until the
// layout has measured them).
package w

class C0_2(positions: Map<Any?, Float>) {
    @JvmField val a = AnchorPositions(positions)

    /** The position of [value]'s anchor, or NaN when it has none. */
    fun positionOf(value: Any?): Float = a.positions[value] ?: Float.NaN
}

/** The anchors' position map (an ObjectFloatMap in Compose): e is its size. */
class AnchorPositions(@JvmField val positions: Map<Any?, Float>) {
    @JvmField val e: Int = positions.size
}
