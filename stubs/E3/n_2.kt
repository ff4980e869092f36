// Stands in for Play services' task implementation (obfuscated name): a finished task whose
// continuations run at once with its result.
package E3

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class n_2(result: Any?) : Task<Any?>(result) {
    /** onSuccessTask: the continuation's task. */
    fun o(executor: Executor, continuation: e_2<Any?, *>): Task<*> = continuation.m(result)

    /** continueWithTask: a task holding the continuation's result. */
    fun h(executor: Executor, continuation: e_2<Any?, *>): n_2 = n_2(continuation.m(result).result)
}
