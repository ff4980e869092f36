package app.core.source

/** A source that hands out one value once it is ready; awaitValue suspends until then. */
fun interface ValueSource {
    suspend fun awaitValue(): Any?
}
