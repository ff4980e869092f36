// Stands in for a coroutine dispatcher under a made-up name; wraps a kotlinx.coroutines dispatcher.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorScope(@JvmField val dispatcher: CoroutineDispatcher) {
    constructor(executor: Executor) : this(executor.asCoroutineDispatcher())
}
