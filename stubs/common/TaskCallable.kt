// Stands in for an R8-merged callable (made-up name): kind 1 fetches the settings JSON for the
// settings step (none here without the crash reporter's server).
package common

import java.util.concurrent.Callable

class TaskCallable(val kind: Int, val target: Any?) : Callable<Any?> {
    override fun call(): Any? = null
}
