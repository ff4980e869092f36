// Stands in for kotlinx.coroutines' Deferred under its obfuscated name (u8.B_2); its callers are Kotlin, so
// the name stands for the library's interface.
package u8

typealias B_2 = kotlinx.coroutines.Deferred<Any?>
