/*
 * Wraps another coroutine context and forwards fold, get, equality and hashing to it. plus and
 * minusKey build the new context from the delegate and return it wrapped in DelegatingContext.
 * Before returning, they zero a ForwardingDispatcher's state if the resulting context holds a
 * different dispatcher.
 */
package app.util5

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlinx.coroutines.CoroutineDispatcher

@OptIn(ExperimentalStdlibApi::class)
internal abstract class ForwardingCoroutineContext(
    @JvmField val delegate: CoroutineContext,
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        val parent = delegate.minusKey(key)
        // get reads from the delegate, so this is the dispatcher from before removal. Removing the
        // dispatcher key itself leaves newDispatcher null, which triggers the reset.
        val dispatcher = get(CoroutineDispatcher)
        val newDispatcher = parent[CoroutineDispatcher]
        // The forwarding dispatcher's state no longer applies once the dispatcher changes.
        if (dispatcher is ForwardingDispatcher && dispatcher != newDispatcher) {
            dispatcher.state = 0
        }
        return DelegatingContext(parent)
    }

    override fun equals(other: Any?): Boolean {
        return delegate == other
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun <E : Element> get(key: Key<E>): E? {
        return delegate[key]
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        val combined = delegate.plus(context)
        // If the added context brings another dispatcher, combined holds that one and the old
        // ForwardingDispatcher is zeroed. Adding a context without a dispatcher keeps the old one
        // and leaves its state alone.
        val dispatcher = get(CoroutineDispatcher)
        val newDispatcher = combined[CoroutineDispatcher]
        // The forwarding dispatcher's state no longer applies once the dispatcher changes.
        if (dispatcher is ForwardingDispatcher && dispatcher != newDispatcher) {
            dispatcher.state = 0
        }
        return DelegatingContext(combined)
    }

    override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }
}
