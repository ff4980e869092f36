package app.inject

import edgetoedge.EdgeToEdge
import com.yahoo.launcher.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import state.ThemeState
import transitions.EnterAnimation
import transitions.ExitAnimation
import values.ConfigValue
import values.ConfigValueHolder

/**
 * Function object shared by several small lambdas, selected by [kind]:
 *  - 0: applies the activity's dark or light bar style depending on the argument's level
 *  - 1: stores the Boolean argument in the captured ThemeState, if any
 *  - 2: returns the captured enter animation
 *  - 3: returns the captured exit animation
 *  - else: resumes the captured continuation with Unit
 */
class ActionLambda(
    val kind: Int,
    var capture: Any?
) : (Any?) -> Any? {
    /**
     * This form is kind 1 with no ThemeState, so invoking it has no effect until capture is set.
     */
    constructor() : this(1, null)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A level below 0.5 picks the dark style. For example, 0.3 gives dark and 0.5 gives
            // light. The holder must be non-null.
            val show = ConfigValue.asDouble((p1 as ConfigValueHolder?)!!.value) < 0.5
            val a = capture as MainActivity
            val bvh = if (show) a.darkSystemBarStyle else a.lightSystemBarStyle
            // The same style is applied to both bars.
            EdgeToEdge.enable(a, bvh, bvh)
            Unit
        }
        1 -> {
            val enabled = p1 as Boolean
            (capture as ThemeState?)?.enabled = enabled
            Unit
        }
        2 -> capture as EnterAnimation
        3 -> capture as ExitAnimation
        else -> {
            // A continuation can be resumed only once, so this kind must be invoked at most once
            // per captured continuation.
            @Suppress("UNCHECKED_CAST")
            (capture as CancellableContinuation<Unit>).resume(Unit)
        }
    }
}
