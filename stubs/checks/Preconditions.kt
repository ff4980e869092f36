// Stands in for Compose's internal precondition helpers under a made-up package.
package checks

object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
