// Stands in for the Kotlin library's lazy(mode, initializer) under its obfuscated name (Y7.k_2.a); hands on to it.
package Y7

object k_2 {
    @JvmStatic fun a(mode: LazyThreadSafetyMode, initializer: Function0<Any?>): Lazy<Any?> = lazy(mode, initializer)
}
