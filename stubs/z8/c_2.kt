// Stand-in for kotlinx.coroutines' scope class under its obfuscated name (z8.c_2); its callers are Kotlin and use
// it as a CoroutineScope, so the name stands for the library's CoroutineScope.
package z8

typealias c_2 = kotlinx.coroutines.CoroutineScope
