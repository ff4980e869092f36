// Stand-in for Firebase components' Provider and Deferred.DeferredHandler under the made-up package inject.
package inject

/** Provider: hands out its value on get(). */
fun interface Result {
    fun get(): Any?
}

/** DeferredHandler: told once the deferred provider becomes available. */
fun interface DeferredHandler {
    fun handle(provider: Result)
}
