// Stands in for the Compose runtime's androidx.compose.runtime.internal (rememberComposableLambda) for source-form
// callers: one lambda per call site that runs the newest block on the ambient composer.
package androidx.compose.runtime.internal

/** ComposableLambda: [block] is the call site's newest content (a source-form () -> Unit). */
class ComposableLambda(val key: Int, val tracked: Boolean, var block: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (block as () -> Unit).invoke()
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    androidx.compose.runtime.remember { ComposableLambda(key, tracked, block) }.also { it.block = block }
