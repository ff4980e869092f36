/*
 * Opens the connection for a call inside an interceptor chain. It checks the call still accepts
 * exchanges, obtains a healthy connection and its codec, and records any failure with the exchange
 * finder. It then attaches a new exchange to the call, marks both bodies open, and passes a chain
 * copy carrying that exchange to the next step. The call's flags are read and written under the
 * call's own lock.
 */
package net.jalvovia

import app.animation.SecondCountContinuation
import http.CallFactory
import http.NetworkResponseSource
import java.io.IOException
import okhttp3.internal.connection.RouteException
import pipeline.CookieCallbackTask

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ConnectInterceptor : CallFactory {
    override fun newCall(chain: CookieCallbackTask): NetworkResponseSource {
        val call = chain.call
        synchronized(call) {
            // Both body flags must be clear, so no earlier exchange is still open on this call.
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        // The exchange finder must already be set on the call, or !! throws NullPointerException.
        val exchangeFinder = call.exchangeFinder!!
        val client = call.client
        val codec = try {
            // The last argument is true for every method except GET; a POST, for example, passes
            // true.
            exchangeFinder.findHealthyConnection(
                chain.connectTimeoutMillis,
                chain.readTimeoutMillis,
                chain.writeTimeoutMillis,
                client.retryOnConnectionFailure,
                chain.request.method != "GET"
            )
            .newCodec(client, chain)
        } catch (routeException: RouteException) {
            // A RouteException is rethrown unchanged after recording its last connect failure,
            // while other I/O errors are recorded and then wrapped, so callers see RouteException
            // in both cases.
            exchangeFinder.trackFailure(routeException.lastConnectException)
            throw routeException
        } catch (e: IOException) {
            exchangeFinder.trackFailure(e)
            throw RouteException(e)
        }
        // Start a new exchange on the call for this connection
        val exchange = SecondCountContinuation()
        exchange.call = call
        exchange.finder = exchangeFinder
        exchange.codec = codec
        exchange.connection = codec.connection
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        synchronized(call) {
            // Both flags are set under the lock so other threads see the two bodies open together.
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // A cancel that arrives during connection setup surfaces here as IOException, after the
        // exchange is attached and before the request proceeds.
        if (call.canceled) {
            throw IOException("Canceled")
        }
        return chain.copy(exchange = exchange)
        .proceed(chain.request)
    }
}
