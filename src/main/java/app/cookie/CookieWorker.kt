package app.cookie

import java.util.concurrent.Executor

/** Runs the b-cookie refresher's steps one after another on its executor. */
class CookieWorker(private val executor: Executor) {
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
