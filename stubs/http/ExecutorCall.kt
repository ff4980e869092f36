// Stands in for retrofit's executor callback call (made-up name): a call whose callbacks run on
// the callback executor.
package http

import java.util.concurrent.Executor

class ExecutorCall(@JvmField val callbackExecutor: Executor, val delegate: RequestCall) : RequestCall by delegate
