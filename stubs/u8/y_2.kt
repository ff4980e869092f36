// Stand-in for kotlinx.coroutines' R8-merged builders class (u8.y_2): launch and delay in their compiled form.
// Hands on to kotlinx.coroutines.
package u8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

object y_2 {
    /** launch$default(scope, context, start, block, mask) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun t(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /** delay(duration), with the caller's continuation. */
    @JvmStatic fun h(duration: Duration, continuation: Continuation<Any?>): Any? =
        suspend { delay(duration) }.startCoroutineUninterceptedOrReturn(continuation)

    /** unboxState: the state as its result (the state reader stores no boxes). */
    @JvmStatic fun y(state: Any?): Any? = state
}
