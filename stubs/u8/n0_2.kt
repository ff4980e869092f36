// Stands in for kotlinx.coroutines' ThreadContextElement under its obfuscated name (u8.n0_2); its callers are
// Kotlin, so the name stands for the library's interface.
package u8

typealias n0_2 = kotlinx.coroutines.ThreadContextElement<*>
