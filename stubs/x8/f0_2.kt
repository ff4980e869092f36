// Stands in for kotlinx.coroutines' MutableStateFlow implementation (obfuscated name); hands on to
// the real one: m sets the value, k compares and sets.
package x8

import kotlinx.coroutines.flow.MutableStateFlow

class f0_2(initial: Any?) {
    @JvmField
    val flow = MutableStateFlow(initial)

    fun getValue(): Any? = flow.value

    fun m(expect: Any?, update: Any?): Boolean {
        flow.value = update
        return true
    }

    fun k(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)

    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>): Nothing = flow.collect(collector)
}
