/*
 * Runs one request through callFactory and suspends until the response arrives. It then converts
 * that response with b_2.W, passes it to onLoaded and returns onLoaded's result. The raw response
 * is closed by use once onLoaded finishes or throws.
 */
package app.network

import I3.b_2
import O8.A_2
import O8.H_2
import S8.h_2
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.s_2
import app.ui.t_2

@JvmInline
value class CallFactoryNetworkClient(
    val callFactory: A_2,
) {
    suspend fun <T> execute(
        request: s_2,
        onLoaded: suspend (t_2) -> T,
    ): T {
        // b_2.X converts the request into the form h_2 expects before the call is built.
        val callRequest = b_2.X(request)
        val call = h_2(callFactory, callRequest)

        // Waits for the enqueued call; cancelling the coroutine cancels the call
        return suspendCancellableCoroutine<H_2> { continuation ->
            val callback = CookieSetCallback(call, continuation)

            // The same callback object is enqueued here and then registered as the cancellation
            // handler.
            call.e(callback)

            continuation.invokeOnCancellation(callback)
        }.use { networkResponseSource ->
            onLoaded(
                b_2.W(networkResponseSource)
            )
        }
    }
}
