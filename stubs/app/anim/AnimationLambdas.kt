// Stands in for two compiled toolkit lambdas under made-up names in app.anim: CookieCallback, the block
// AnimateCoroutine launches when a drag stops, flings the state (C2.o.c) with the drag's velocity; AnimatedComponent
// owns the suspend member b that ScopedContinuation re-enters, which runs its block in a child scope.
package app.anim

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CookieCallback(private val owner: C2.o, private val velocity: Float, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { owner.c(velocity, null, null) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

class AnimatedComponent {
    @Suppress("UNCHECKED_CAST")
    suspend fun b(block: Any?): Any? = coroutineScope { (block as? suspend CoroutineScope.() -> Any?)?.invoke(this) }
}
