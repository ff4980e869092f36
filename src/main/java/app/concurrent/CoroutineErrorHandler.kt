package app.concurrent

/** Takes an error a coroutine failed with, for the owner to report or recover from. */
fun interface CoroutineErrorHandler {
    fun handle(error: Throwable)
}
