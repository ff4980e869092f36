// Stands in for Play services' measurement service client (obfuscated name): the service (z) and
// its worker (l), which runs each task at once.
package B3

class X1_2(@JvmField val z: A0_2?) {
    class Worker {
        fun K(task: Runnable) = task.run()
    }

    private val worker = Worker()

    fun l(): Worker = worker
}
