// Stands in for Play services' task helpers under a made-up name: a task already finished with
// the result given.
package taskutil

import com.google.android.gms.tasks.Task

object TaskResults {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result)
}
