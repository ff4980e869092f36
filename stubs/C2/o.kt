// Stands in for a toolkit animation state under its obfuscated name (C2.o), the owner whose two compiled suspend
// members the state machines app.anim.AnimatableContinuation (d) and FlingContinuation (c) re-enter. The stand-in
// runs the block it is handed (a suspend function of the state), one call at a time, as the toolkit's states
// serialise their animations; it animates nothing itself.
package C2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class o {
    private val mutex = Mutex()

    /** d(priority, block): runs block on this state. */
    suspend fun d(priority: Any?, block: Any?): Any? = run(block)

    /** c(target, priority, block): runs block on this state; the target is the block's to read. */
    suspend fun c(target: Any?, priority: Any?, block: Any?): Any? = run(block)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(block: Any?): Any? = mutex.withLock { (block as? suspend (o) -> Any?)?.invoke(this) }
}
