// Stands in for the executor that delivers results (made-up name); it is a plain Executor.
package http

typealias DispatchExecutor = java.util.concurrent.Executor
