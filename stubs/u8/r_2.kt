// Stands in for kotlinx.coroutines' CoroutineDispatcher under its obfuscated name (u8.r_2): the type a
// context key's safe cast looks for. Hands on to kotlinx.coroutines.
package u8

typealias r_2 = kotlinx.coroutines.CoroutineDispatcher
