// Stand-in for the Kotlin library's KFunction under its obfuscated name (r8.f_2); its callers are Kotlin, so the
// name stands for the library's interface (what the function-reference stand-ins B0.r_2/B0.t_2 are).
package r8

typealias f_2 = kotlin.reflect.KFunction<*>
