// Stands in for kotlinx.coroutines' MutableStateFlow factory (obfuscated name).
package x8

object V_2 {
    @JvmStatic
    fun c(initial: Any?): f0_2 = f0_2(initial)
}
