/*
 * Checks that HttpResponse.fromConnection reads a live HttpURLConnection, with MockWebServer
 * answering in enqueue order. A 503 with a 700-character body gives code 503 and its first 500
 * characters; a 204 gives a null body. A response built with 2 as its second argument prints the
 * NOT_VALID_JSON tag before its body.
 */
package app.ui.support

import java.net.HttpURLConnection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HttpResponseTest {

    @Test
    fun errorStatusReadsTheErrorBodyUpTo500Characters() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(503).setBody("x".repeat(700)))
        server.enqueue(MockResponse().setResponseCode(204))
        server.start()
        try {
            val failed = HttpResponse.fromConnection(server.url("/").toUrl().openConnection() as HttpURLConnection)
            assertEquals(503, failed.code)
            assertEquals("x".repeat(500), failed.body)
            val empty = HttpResponse.fromConnection(server.url("/").toUrl().openConnection() as HttpURLConnection)
            assertEquals(204, empty.code)
            assertNull(empty.body)
        } finally {
            server.shutdown()
        }
        assertEquals("[Error:NOT_VALID_JSON] bad", HttpResponse("bad", 2, 0).toString())
    }
}
