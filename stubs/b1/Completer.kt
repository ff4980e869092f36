// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (obfuscated b1.i) and the future it
// completes, over java.util.concurrent.CompletableFuture: a is the tag, b the future, c the cancellation
// future, d whether setting was attempted.
package b1

import java.util.concurrent.CompletableFuture

class i {
    @JvmField var a: Any? = null
    @JvmField var b: SafeFuture? = null
    @JvmField var c: Any? = null
    @JvmField var d = false
}

/** The completer's future; e is the resolvable future it delegates to. */
class SafeFuture(@JvmField val e: ResolvableFuture = ResolvableFuture())

/** A future resolved from outside: cancel, k sets the value, l sets the failure; each tells whether it won. */
class ResolvableFuture {
    val future = CompletableFuture<Any?>()

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)

    fun k(value: Any?): Boolean = future.complete(value)

    fun l(error: Throwable): Boolean = future.completeExceptionally(error)
}
