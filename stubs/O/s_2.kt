// Stands in for kotlinx.coroutines' catch action (obfuscated name O.s_2): run on the collector with the
// upstream's exception.
package O

typealias s_2 = suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Throwable) -> Unit
