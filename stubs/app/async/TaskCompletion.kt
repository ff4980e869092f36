// Stands in for a task library's completion source under a made-up name: holds the result once set.
package app.async

class TaskCompletion {
    @Volatile
    var result: Any? = null
        private set

    fun trySetResult(value: Any?): Boolean {
        if (result != null) return false
        result = value
        return true
    }
}
