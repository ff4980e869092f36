// Stands in for kotlinx.coroutines' dropWhile collector (obfuscated name): values are dropped while
// [predicate] holds; from the first that fails it, [matched] is set and every value is handed on.
package x8

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

typealias b0_2 = suspend (Any?) -> Boolean

class w_2(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: b0_2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            matched.element = true
            downstream.emit(value)
        }
    }
}
