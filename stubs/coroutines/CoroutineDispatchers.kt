// Stands in for kotlinx.coroutines' builders (made-up names): hands on to them.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

fun supervisorJob(): CompletableJob = SupervisorJob()

fun scopeOf(context: CoroutineContext): CoroutineScope {
    val scope = CoroutineScope(context)
    return object : CoroutineScope {
        override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    }
}
