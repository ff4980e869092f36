// Stands in for Play services' TaskCompletionSource under a made-up package: completes its task once.
package taskapi

import com.google.android.gms.tasks.Task

class CompletionSource<T> {
    var task: Task<T>? = null
        private set

    fun setResult(result: T) {
        check(task == null) { "Task is already complete" }
        task = Task(result)
    }
}
