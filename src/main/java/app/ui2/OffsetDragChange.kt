package app.ui2

/**
 * Moves the offset in [offsetState] by the drag amount: along x for variant 0, else along y.
 */
class OffsetDragChange(
    val offsetState: Q.a0_2<i0.b_2>,
    val variant: Int
) : (u0.t_2, Float) -> Unit {
    /**
     * change is never read. Only floatValue moves the offset, and any variant other than 0 moves
     * along y.
     */
    override fun invoke(change: u0.t_2, floatValue: Float) {
        when (variant) {
            0 -> {
                // Each call adds to the current value, so drag amounts accumulate: 10 then -4 move
                // the offset by 6.
                val offset = s0.c_2.b(
                    i0.b_2.e(offsetState.value.a) + floatValue,
                    i0.b_2.f(offsetState.value.a)
                )
                offsetState.value = i0.b_2(offset)
            }
            else -> {
                val offset = s0.c_2.b(
                    i0.b_2.e(offsetState.value.a),
                    i0.b_2.f(offsetState.value.a) + floatValue
                )
                offsetState.value = i0.b_2(offset)
            }
        }
    }
}
