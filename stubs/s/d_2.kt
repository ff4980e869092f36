// Stands in for Compose's Animatable (obfuscated name s.d_2). The stand-in toolkit runs no frame clock, so
// an animation ends at its target at once; d reads the value, e snaps to one.
package s

class d_2(initial: Any?) {
    private val state = Q.d_2.I(initial)

    fun d(): Any? = state.value

    /** snapTo */
    suspend fun e(value: Any?) {
        state.value = value
    }

    suspend fun animateTo(target: Any?) {
        state.value = target
    }
}
