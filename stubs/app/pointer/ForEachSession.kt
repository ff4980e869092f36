// Stands in for Compose foundation's awaitEachGesture under the made-up name app.pointer.forEachSession: runs the
// block for each gesture in the handler's event scope, and after each waits until no pointer is pressed.
package app.pointer

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun u0.w_2.forEachSession(block: suspend u0.E_2.() -> Unit) {
    while (currentCoroutineContext().isActive) {
        m(block)
        while (scope.G.a.any { it.d }) scope.d(u0.i.Final)
    }
}
