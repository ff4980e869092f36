// Stand-in for the Compose runtime's Snapshot statics (obfuscated a0.q_2): the stand-in's state is not read
// through per-thread snapshots, so there is no current snapshot to switch away from and back to.
package a0

object q_2 {
    /** A snapshot: f() is its read observer. */
    class Snapshot {
        fun f(): Function1<Any?, Unit>? = null
    }

    /** The current thread's snapshot, if any. */
    @JvmStatic fun c(): Snapshot? = null
    /** makeCurrentNonObservable(snapshot): the snapshot it replaced. */
    @JvmStatic fun d(snapshot: Snapshot?): Snapshot? = null
    /** restoreNonObservable(snapshot, previous, observer) */
    @JvmStatic fun f(snapshot: Snapshot?, previous: Snapshot?, observer: Function1<Any?, Unit>?) {}
}
