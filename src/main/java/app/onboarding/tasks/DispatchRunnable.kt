/*
 * Packs eleven unrelated one-shot actions into one Runnable: kind picks a branch in run(), and
 * each branch casts the untyped target and arg to the types it needs. A mismatched pair therefore
 * fails with ClassCastException only when run, not when built. Kinds 0 to 9 each have their own
 * branch, and any other value takes the last branch, which resumes a coroutine continuation.
 * Branches share no state with each other; the only locking is on the target object in kinds 0 and
 * 1.
 */
package app.onboarding.tasks

import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.StrictMode
import android.util.LongSparseArray
import app.back.BackDispatcherObserver
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [arg].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as GridItemModel
                val state = arg as inject.Result
                // Provide happens at most once: provider must still be the UNSET marker, so a
                // second call throws before any state changes.
                if (holder.provider !== GridItemModel.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared, and the provider stored, inside one lock on
                // the holder, so code that locks the same holder never sees the provider set while
                // the old handler is still attached.
                val oldObserver = synchronized(holder) {
                    val observer = holder.handler
                    holder.handler = null
                    holder.provider = state
                    observer
                }
                // The handler runs outside the lock. Because of `!!`, a holder without a handler
                // throws NullPointerException here, after the provider has already been stored.
                oldObserver!!.handle(state)
            }

            1 -> {
                val apiLayer = target as ProviderSet
                val element = arg as inject.Result
                synchronized(apiLayer) {
                    // While values is still null, the unresolved Result waits in pendingProviders.
                    // Once values exists, the Result is resolved with get() at once and its value
                    // is queued, all under the set's lock.
                    if (apiLayer.values == null) {
                        apiLayer.pendingProviders.add(element)
                    } else {
                        val queue = apiLayer.values
                        val value = element.get()
                        queue!!.add(value)
                    }
                }
            }

            2 -> {
                val config = target as executors.ThreadConfig
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped Runnable runs. Neither is reset after the Runnable
                // returns, so both stay on the thread.
                android.os.Process.setThreadPriority(config.priority)
                config.threadPolicy?.let { policy ->
                    StrictMode.setThreadPolicy(policy)
                }
                (arg as Runnable).run()
            }

            3 -> {
                val callable = target as Callable<*>
                val colorSpaceKey = arg as callbacks.ColorSpaceKey
                val tcs = colorSpaceKey.completer as executors.TaskCompletionSource
                // Any Exception from call() completes the task source exceptionally instead of
                // escaping run(); an Error is not caught.
                try {
                    val result = callable.call()
                    tcs.setResult(result)
                } catch (exception: Exception) {
                    tcs.setException(exception)
                }
            }

            // Clears the flag named by arg by setting it to false.
            4 -> (target as crashes.CrashController).setFlag(arg as String, false)

            5 -> {
                val schedulerHelper = target as upload.SchedulerHelper
                // Uploads with a HIGHEST-priority copy of the held transport context. Any
                // exception is swallowed, so the latch in arg is counted down whether or not the
                // upload fails, and a thread waiting on it always goes on.
                try {
                    val desktopDao = schedulerHelper.contextHolder
                    val transportContext = desktopDao.value as transport.TransportContext
                    val context = transportContext.withPriority(priority.Priority.HIGHEST)
                    transport.TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (ignored: Exception) {
                }
                (arg as CountDownLatch).countDown()
            }

            6 -> {
                val schedulerService = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                schedulerService.jobFinished(jobParameters, false)
            }

            7 -> {
                val host = target as activity.ActivityResultHost
                val dispatcher = arg as androidx.activity.OnBackPressedDispatcher
                // The observer is tied to the host's lifecycle, so it receives that lifecycle's
                // events together with the dispatcher and the host.
                host.lifecycle.addObserver(BackDispatcherObserver(1, dispatcher, host))
            }

            8 -> {
                val holder = target as cache.CacheHolder
                val array = arg as LongSparseArray<*>
                cache.LongSparseArrayUtil.update(holder, array)
            }

            9 -> {
                val callback = target as androidx.core.provider.FontsContractCompat.FontRequestCallback
                val typeface = arg as Typeface
                // Delivers the typeface on whatever thread runs this Runnable.
                callback.onTypefaceRetrieved(typeface)
            }

            else -> {
                val continuation = target as kotlinx.coroutines.CancellableContinuation<Unit>
                val dispatcher = arg as kotlinx.coroutines.CoroutineDispatcher
                // Resumes the continuation with Unit directly on the running thread, without going
                // through the dispatcher's dispatch.
                with(continuation) { dispatcher.resumeUndispatched(Unit) }
            }
        }
    }
}
