// Stands in for the Compose runtime's error helpers under a made-up name.
package app.ui.lambda

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
