// Stands in for kotlinx.coroutines' ExecutorCoroutineDispatcher under its obfuscated name (u8.Q_2): the
// type a context key's safe cast looks for. Hands on to kotlinx.coroutines.
package u8

typealias Q_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
