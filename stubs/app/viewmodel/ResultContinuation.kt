// Stands in for Play services' success continuation under a made-up name: turns a finished
// task's result into the next task.
package app.viewmodel

import com.google.android.gms.tasks.Task

interface ResultContinuation {
    fun completeTask(result: Void?): Task<*>
}
