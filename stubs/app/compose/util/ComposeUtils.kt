// Stands in for an R8-merged helper class under a made-up name; so far only its Play services
// member: a task that is already finished with the given result.
package app.compose.util

import com.google.android.gms.tasks.Task

object ComposeUtils {
    @JvmStatic
    fun <T> completedTask(result: T): Task<T> = Task(result)
}
