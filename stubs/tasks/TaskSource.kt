// Stands in for Play services' task completion source (made-up name): sets a result once.
package tasks

class TaskSource {
    @Volatile
    var result: Any? = null
    private var set = false

    @Synchronized
    fun trySetResult(value: Any?): Boolean {
        if (set) return false
        set = true
        result = value
        return true
    }
}
