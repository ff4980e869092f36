// Stands in for Play services' measurement service (obfuscated name): its app id (e), log (w),
// upload store (s), session tracker (n) and whether it is enabled (i).
package B3

class A0_2 {
    @JvmField var e: String? = null
    @JvmField val w = W_2()
    private val store = Store()
    private val tracker = Tracker()

    fun s(): Store = store

    fun n(): Tracker = tracker

    fun i(): Boolean = true

    /** The upload store: B and G check it is ready, T gives the writable target, L runs a task on it. */
    class Store {
        val tasks = ArrayList<B0_2>()

        fun B() {}

        fun G() {}

        fun T(write: Boolean): Any? = this

        fun L(task: B0_2) {
            tasks.add(task)
        }
    }

    class Tracker {
        var sessions = 0

        fun K() {
            sessions++
        }
    }

    companion object {
        /** Checks that the log is set up. */
        @JvmStatic
        fun g(log: Any?) {
            requireNotNull(log)
        }

        @JvmStatic
        fun c(context: android.content.Context, a: Any?, b: Any?): A0_2 = A0_2()
    }
}
