// Stands in for the Kotlin library's LazyThreadSafetyMode under its obfuscated name (Y7.l_2).
package Y7

typealias l_2 = LazyThreadSafetyMode
