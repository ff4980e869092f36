// Stands in for Play services' task implementation (obfuscated name): a task finished with its
// result (complete, or r for none); continuations run at once with that result.
package E3

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class n_2(private var value: Any?) : Task<Any?>(value) {
    @Volatile
    var isComplete = value != null

    @Synchronized
    fun complete(result: Any?): Boolean {
        if (isComplete) return false
        value = result
        isComplete = true
        return true
    }

    fun r() {
        complete(null)
    }

    override fun getResult(): Any? = value

    /** onSuccessTask: the continuation's task. */
    fun o(executor: Executor, continuation: e_2<Any?, *>): Task<*> = continuation.m(value)

    /** continueWithTask: a task holding the continuation's result. */
    fun h(executor: Executor, continuation: e_2<Any?, *>): n_2 = n_2(continuation.m(value).result)
}
