// Stand-in for the image loader's continuation callback under the made-up name app.network.CookieSetCallback:
// resumes the waiting coroutine with the call's result and cancels the call when the coroutine is cancelled.
package app.network

import O8.H_2
import O8.e_2
import O8.f_2
import S8.h_2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class CookieSetCallback(
    private val call: h_2,
    private val continuation: CancellableContinuation<H_2>,
) : f_2, (Throwable?) -> Unit {

    override fun a(result: H_2) {
        continuation.resume(result)
    }

    override fun b(source: e_2, exception: IOException) {
        if (!continuation.isCancelled) continuation.resumeWithException(exception)
    }

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
