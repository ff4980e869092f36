// Stands in for kotlinx.coroutines' CoroutineScope builder (made-up name scopeOf): hands on to it.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

fun scopeOf(context: CoroutineContext): CoroutineScope {
    val scope = CoroutineScope(context)
    return object : CoroutineScope {
        override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    }
}
