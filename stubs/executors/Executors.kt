// Stand-in for Firebase's custom thread factory settings and Play services' TaskCompletionSource under the made-up
// package executors.
package executors

import android.os.StrictMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The priority and StrictMode policy a factory's threads run with. */
class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

/** TaskCompletionSource: finished once, with a result or an exception. */
class TaskCompletionSource {
    private val done = CountDownLatch(1)
    @Volatile var result: Any? = null
        private set
    @Volatile var exception: Exception? = null
        private set

    fun setResult(value: Any?) { result = value; done.countDown() }

    fun setException(error: Exception) { exception = error; done.countDown() }

    /** Waits up to [millis] for the task to finish; true once it has. */
    fun await(millis: Long): Boolean = done.await(millis, TimeUnit.MILLISECONDS)
}
