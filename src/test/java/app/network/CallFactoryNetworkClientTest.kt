/*
 * Sends one POST through CallFactoryNetworkClient to a MockWebServer and checks both directions.
 * The response's code, header and body are read in the execute block, and the request's method,
 * header and body are checked as the server recorded them. The server is shut down in finally, so
 * a failed assertion does not leave it running.
 */
package app.network

import O8.A_2
import O8.F_2
import O8.w_2
import app.ui.s_2
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class CallFactoryNetworkClientTest {

    @Test
    fun sendsRequestBodyAndReadsResponseBodyThroughOkHttp() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(201).setHeader("X-Echo", "yes").setBody("stored"))
        server.start()
        try {
            val body = object : F_2() {
                // a returns 5, the byte count of the "hello" that c writes to the output's sink.
                override fun a(): Long = 5
                override fun b(): w_2 = w_2("text/plain".toMediaType())
                override fun c(output: b9.i) {
                    output.sink.writeUtf8("hello")
                }
            }
            val client = CallFactoryNetworkClient(A_2())
            val request = s_2(server.url("/upload").toString(), "POST", mapOf("X-Id" to "7"), body)
            val result = runBlocking {
                // execute returns whatever this block returns, here a Triple of code, echoed
                // header and body text.
                client.execute(request) { response ->
                    Triple(response.code, response.headers["X-Echo"], response.body!!.K().source.readUtf8())
                }
            }
            assertEquals(Triple(201, "yes", "stored"), result)
            // takeRequest returns the first request the server received, which is the single one
            // sent above.
            val recorded = server.takeRequest()
            assertEquals("POST", recorded.method)
            assertEquals("7", recorded.getHeader("X-Id"))
            assertEquals("hello", recorded.body.readUtf8())
        } finally {
            server.shutdown()
        }
    }
}
