// Stands in for combine's array transform (obfuscated name w.m_2): hands the three latest values of a
// three-flow combine to [transform], a compiled suspend lambda (three values and the continuation).
package w

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class m_2(continuation: Continuation<*>?, private val transform: m8.m_2) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> transform.invoke(values[0], values[1], values[2], continuation) }
}
