// Stands in for kotlinx.coroutines' Dispatchers and its builders (made-up names): hands on to them.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object CoroutineDispatchers {
    @JvmField
    val default: CoroutineDispatcher = Dispatchers.Default
}

fun supervisorJob(): CompletableJob = SupervisorJob()

fun scopeOf(context: CoroutineContext): CoroutineScope {
    val scope = CoroutineScope(context)
    return object : CoroutineScope {
        override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    }
}
