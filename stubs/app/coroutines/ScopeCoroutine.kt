// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (the coroutine of coroutineScope and withContext) under
// a made-up name: a job of its own under the context's job, completed once with the block's result. When children
// still run, completion waits for them and then resumes the caller's continuation (uCont) with the result.
package app.coroutines

import app.jobs.CompletedWithError
import app.jobs.JobStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class ScopeCoroutine(context: CoroutineContext, @JvmField val uCont: Continuation<Any?>) : CoroutineScope {
    private val job = Job(context[Job])
    override val coroutineContext: CoroutineContext = context + job
    private var completing = false
    private var finalState: Any? = null

    /** Completes with [proposedUpdate] (a value or a CompletedWithError); a second call fails. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        check(!completing) { "Job $this is already complete or completing, but is being completed with $proposedUpdate" }
        completing = true
        finalState = proposedUpdate
        if (proposedUpdate is CompletedWithError) job.completeExceptionally(proposedUpdate.cause) else job.complete()
        // A completed job stays active until its children finish; the caller is resumed then.
        if (job.isActive) {
            job.invokeOnCompletion { afterCompletion() }
            return JobStates.completingWaitingChildren
        }
        return proposedUpdate
    }

    /** Resumes the caller with the final state, once children have finished. */
    protected open fun afterCompletion() {
        val state = finalState
        uCont.resumeWith(if (state is CompletedWithError) Result.failure(state.cause) else Result.success(state))
    }

    /** Called when the block completed in the caller's frame; the result is returned there, so nothing is resumed. */
    open fun afterCompletionUndispatched() {}
}
