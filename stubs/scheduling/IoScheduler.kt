// Stands in for kotlinx.coroutines' IO dispatcher (made-up name): hands on to it.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@JvmField
val IoScheduler: CoroutineDispatcher = Dispatchers.IO
