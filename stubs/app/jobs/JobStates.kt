// Stand-in for kotlinx.coroutines' job-state internals under made-up names: CompletedExceptionally
// (CompletedWithError), the COMPLETING_WAITING_CHILDREN marker and unboxState (JobStates).
package app.jobs

/** A job's final state after a failure; handled tells whether the failure was already reported. */
class CompletedWithError(@JvmField val cause: Throwable, handled: Boolean) {
    @JvmField var handled: Boolean = handled
}

object JobStates {
    /** What makeCompletingOnce answers while the coroutine's children still run. */
    @JvmField val completingWaitingChildren = Any()

    /** The value a final state stands for; the stand-in keeps states unboxed, so it is the state itself. */
    @JvmStatic fun unboxState(state: Any?): Any? = state
}
