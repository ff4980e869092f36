// Stand-in for the Kotlin library's KClass under its obfuscated name (r8.c_2); its callers are Kotlin, so the name
// stands for the library's interface.
package r8

typealias c_2 = kotlin.reflect.KClass<Any>
