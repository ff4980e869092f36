// Stands in for a task handler (obfuscated name): runs each posted task at once.
package W4

class g_2 : N4.h_2 {
    override fun f(task: Runnable) = task.run()
}
