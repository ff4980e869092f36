@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for kotlinx.coroutines' flow internals under the obfuscated package y8, handing on to the real
// ones: x_2 is the safe collector an onStart action emits through, n_2 a flow, r_2 combine's block and
// t_2 the scope coroutine it runs in.
package y8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

typealias n_2 = Flow<Any?>

/** SafeCollector(collector, context); m releases its intercepted continuation. */
class x_2(collector: FlowCollector<Any?>, context: CoroutineContext) : FlowCollector<Any?> {
    private val safe = SafeCollector(collector, context)
    override suspend fun emit(value: Any?) = safe.emit(value)
    fun m() = safe.releaseIntercepted()
}

/** combine's block: emits [transform] of the latest values of all [flows] to [collector]. */
class r_2(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Array<Any?>) -> Any?,
    private val collector: FlowCollector<Any?>,
    continuation: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    /** Started with its scope and continuation, as a compiled suspend block. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { collector.emitAll(combine(flows.asList()) { values -> transform(values) }) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The scope coroutine of [continuation]: it resumes the caller once the block and its children end. */
internal class t_2(continuation: Continuation<Any?>, context: CoroutineContext) : ScopeCoroutine<Any?>(context, continuation)
