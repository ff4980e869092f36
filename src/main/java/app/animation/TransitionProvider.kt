package app.animation

/**
 * A destination's transition factory: for any transition scope it gives the transition it was made with
 * ([kind] 2 an enter transition, 3 an exit transition).
 */
class TransitionProvider(private val kind: Int, private val transition: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = transition
}
