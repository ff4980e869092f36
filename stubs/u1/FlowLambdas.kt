// Stands in for kotlinx.coroutines' flow operator lambdas under the obfuscated package u1, as the merged
// flow classes cast them: o is onStart's action (run on the collector), u_2 takeWhile's predicate.
package u1

typealias o = suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit

typealias u_2 = suspend (Any?) -> Any?
