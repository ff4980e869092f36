// Stands in for Compose's precondition helpers (obfuscated name).
package Q

object p_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
