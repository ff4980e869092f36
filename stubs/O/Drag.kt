// Stand-in for a drag handler's state (obfuscated O.t_2 and O.r_2): t_2.a is the drag state, whose j hands on a
// delta and returns the part consumed and whose n is its owner (r_2); r_2.a holds the offsets set after a drag.
package O

/** The two offsets a drag updates (j the consumed offset, k the other axis). */
class DragOffsets {
    @JvmField val j = Q.d0_2(0f)
    @JvmField val k = Q.d0_2(0f)
}

class r_2(@JvmField val a: DragOffsets)

/** The drag state: j(delta) consumes it up to the owner's limits. */
abstract class DragState(@JvmField val n: Any?) {
    abstract fun j(delta: Float): Float
}

class t_2(@JvmField val a: DragState)
