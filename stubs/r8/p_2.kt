// Stand-in for the Kotlin library's KProperty0 under its obfuscated name (r8.p_2); its callers are Kotlin, so the
// name stands for the library's interface (what the property-reference stand-in A.n_2 is).
package r8

typealias p_2 = kotlin.reflect.KProperty0<*>
