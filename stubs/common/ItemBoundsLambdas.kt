// Stand in for R8-merged lambda classes (made-up names) in the roles ComposeUtilsKt2's context-menu area gives
// them: BoundsLambda (kind 17) reads the item's bounds in the root from its position and size states;
// PlacementLambda (kind 9) is the onPlaced callback that fills those states.
package common

class BoundsLambda(private val kind: Int, private val position: Q.a0_2<*>, private val size: Q.a0_2<*>) : Function0<i0.c_2> {
    override fun invoke(): i0.c_2 {
        check(kind == 17) { "No lambda for kind $kind" }
        val offset = (position.value as i0.b_2).a
        val packedSize = (size.value as W0.j_2).a
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return i0.c_2(left, top, left + (packedSize shr 32).toInt(), top + packedSize.toInt())
    }
}

class PlacementLambda(private val kind: Int, private val position: Q.a0_2<*>, private val size: Q.a0_2<*>) :
    Function1<y0.q_2, Unit> {
    override fun invoke(coordinates: y0.q_2) {
        check(kind == 9) { "No lambda for kind $kind" }
        @Suppress("UNCHECKED_CAST")
        (position as Q.a0_2<Any?>).value = i0.b_2(coordinates.h(i0.packFloats(0f, 0f)))
        @Suppress("UNCHECKED_CAST")
        (size as Q.a0_2<Any?>).value = W0.j_2(coordinates.f())
    }
}
