// Stands in for a library's one-argument callback (a Consumer) under a made-up name.
package app.consumer

fun interface ConfigRunnable {
    fun accept(value: Any?)
}
