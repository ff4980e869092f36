// Stands in for the crash reporter's task waiting helper (obfuscated name): the result of a
// finished task.
package T3

import com.google.android.gms.tasks.Task

object B_2 {
    @JvmStatic
    fun a(task: Task<*>): Any? = task.result
}
