// Stands in for Room's query executor (made-up name): runs database work on one background thread.
package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskExecutor(val delegate: Executor = Executors.newSingleThreadExecutor()) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
