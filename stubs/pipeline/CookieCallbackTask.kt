// Stand-in for okhttp's interceptor chain, call, exchange finder, connection and codec under the made-up
// name pipeline.CookieCallbackTask. It wraps the chain that real okhttp hands a network interceptor: the
// connection "found" is the one okhttp has already opened, and proceed hands the request on to okhttp.
package pipeline

import app.animation.SecondCountContinuation
import http.NetworkResponseSource
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class CookieCallbackTask(
    val chain: Interceptor.Chain,
    val call: Call,
    val exchange: SecondCountContinuation? = null,
) {
    val connectTimeoutMillis: Int get() = chain.connectTimeoutMillis()
    val readTimeoutMillis: Int get() = chain.readTimeoutMillis()
    val writeTimeoutMillis: Int get() = chain.writeTimeoutMillis()
    val request: okhttp3.Request get() = chain.request()

    fun copy(exchange: SecondCountContinuation?): CookieCallbackTask = CookieCallbackTask(chain, call, exchange)

    fun proceed(request: okhttp3.Request): NetworkResponseSource = NetworkResponseSource(chain.proceed(request))

    /** The exchange state of one okhttp call. */
    class Call(val client: OkHttpClient, private val realCall: okhttp3.Call) {
        var expectMoreExchanges = true
        var requestBodyOpen = false
        var responseBodyOpen = false
        var exchangeFinder: ExchangeFinder? = null
        var interceptorScopedExchange: SecondCountContinuation? = null
        var exchange: SecondCountContinuation? = null
        val canceled: Boolean get() = realCall.isCanceled()
    }

    class ExchangeFinder(private val chain: Interceptor.Chain) {
        val failures = ArrayList<IOException>()

        fun findHealthyConnection(
            connectTimeout: Int,
            readTimeout: Int,
            writeTimeout: Int,
            connectionRetryEnabled: Boolean,
            doExtensiveHealthChecks: Boolean,
        ): Connection = Connection(chain.connection() ?: throw IOException("no connection"))

        fun trackFailure(e: IOException) {
            failures.add(e)
        }
    }

    class Connection(val connection: okhttp3.Connection) {
        fun newCodec(client: OkHttpClient, chain: CookieCallbackTask): Codec = Codec(this)
    }

    class Codec(val connection: Connection)
}
