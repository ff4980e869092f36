// Stand-in for the Kotlin library's KType under its obfuscated name (r8.v_2); its callers are Kotlin, so the name
// stands for the library's interface.
package r8

typealias v_2 = kotlin.reflect.KType
