package app.core

/** Work handed to the shared background executor. */
fun interface QueuedTask {
    fun run()
}
