// Stands in for kotlinx.coroutines' job state as the merged code reads it (obfuscated u8.f0_2, V_2, o, w_2):
// f0_2.d reads a deferred's state, an Incomplete (V_2) while it runs, CompletedExceptionally (o, cause a) when
// it failed, else its result; w_2 is CoroutineStart.
package u8

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias w_2 = kotlinx.coroutines.CoroutineStart

/** Incomplete */
interface V_2

/** CompletedExceptionally */
class o(@JvmField val a: Throwable)

object f0_2 {
    /** JobSupport's state field */
    @JvmField val d = StateReader()

    class StateReader {
        private object Active : V_2

        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Deferred<*>): Any? = when {
            !job.isCompleted -> Active
            else -> job.getCompletionExceptionOrNull()?.let { o(it) } ?: job.getCompleted()
        }
    }
}
