// Stand-in for kotlinx.coroutines' withContext under the made-up name contexts.ContextRunner; hands on to it.
package contexts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object ContextRunner {
    /** withContext(context, block): block is a compiled suspend lambda over the scope. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runIn(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}
