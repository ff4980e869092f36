@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for kotlinx.coroutines' take(1) collector (obfuscated name): it hands the first value on,
// counts it in consumed, then aborts the upstream with an AbortFlowException owned by marker.
package x8

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class A_2(
    private val consumed: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
    private val marker: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumed.element++
        downstream.emit(value)
        throw AbortFlowException(marker)
    }
}
