// Stands in for a coroutine dispatcher under a made-up name; wraps a kotlinx.coroutines dispatcher.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

class ExecutorScope(@JvmField val dispatcher: CoroutineDispatcher)
