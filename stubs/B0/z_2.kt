// Stands in for an R8-merged runnable (obfuscated name): kind 6 runs the queued task.
package B0

class z_2(val kind: Int, val task: app.core.QueuedTask) : Runnable {
    override fun run() = task.run()
}
