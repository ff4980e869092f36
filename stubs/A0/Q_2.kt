// Stand-in for an R8-merged lambda class (A0.Q_2) in the role its caller uses: kind 7 is bringIntoView's bounds,
// the rect asked for or else the whole node (its coordinates' size).
package A0

class Q_2(private val kind: Int, private val rect: Any?, private val coordinates: Any?) : Function0<i0.c_2?> {
    override fun invoke(): i0.c_2? = when (kind) {
        7 -> rect as i0.c_2? ?: (coordinates as y0.q_2).f().let { size ->
            i0.c_2(0f, 0f, (size shr 32).toInt().toFloat(), size.toInt().toFloat())
        }
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
