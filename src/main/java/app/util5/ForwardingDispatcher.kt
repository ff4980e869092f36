package app.util5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable

/**
 * Hands dispatching on to [delegate]. [state] belongs to the context it was created in:
 * ForwardingCoroutineContext clears it when a plus or minusKey moves to another dispatcher.
 */
internal class ForwardingDispatcher(@JvmField val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    @Volatile var state: Int = 0

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun toString(): String = "ForwardingDispatcher(delegate=$delegate)"
}

/** The context ForwardingCoroutineContext wraps each result of plus and minusKey in. */
internal class DelegatingContext(delegate: CoroutineContext) : ForwardingCoroutineContext(delegate)
