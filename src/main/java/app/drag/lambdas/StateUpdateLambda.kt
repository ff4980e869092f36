package app.drag.lambdas

import Q.a0_2

/** Kind 1, a drag leaving a page's scroll target: auto-scroll is switched off. */
class StateUpdateLambda(private val autoScrollEnabledState: a0_2<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pageIndex: Any?) {
        (autoScrollEnabledState as a0_2<Any?>).value = false
    }
}
