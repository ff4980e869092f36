/*
 * Checks parseStatusLine and serializer lookup for reflected Java types.
 */
package app.ui.util

import java.net.ProtocolException
import kotlinx.serialization.json.Json
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CoroutineUtilsTest {

    @Test
    fun statusLineGivesVersionCodeAndMessage() {
        val line = parseStatusLine("HTTP/1.1 200 OK")
        assertEquals(Protocol.HTTP_1_1, line.protocol)
        assertEquals(200, line.code)
        assertEquals("OK", line.message)
        // ICY is read as HTTP/1.0, and a line that ends after the code has no message.
        assertEquals(Protocol.HTTP_1_0, parseStatusLine("ICY 204").protocol)
        // A line that ends right after the code still parses, with an empty message.
        assertEquals("", parseStatusLine("HTTP/1.0 204").message)
    }

    @Test
    fun malformedStatusLinesAreRejected() {
        // In order, each line has an unknown HTTP minor version, a four-digit code, a non-numeric
        // code, no code, or a protocol that is not HTTP; each must throw ProtocolException.
        for (line in listOf("HTTP/1.2 200 OK", "HTTP/1.1 2000", "HTTP/1.1 2x0 OK", "HTTP/1.1", "SPDY/3 200 OK")) {
            // The line is passed as the failure message, so a failing case names its input.
            assertThrows(line, ProtocolException::class.java) { parseStatusLine(line) }
        }
    }

    /**
     * Exists only so that reflection can read its generic type, Map<String, List<Int>>; its value
     * is never read.
     */
    @Suppress("unused")
    private val typed: Map<String, List<Int>> = emptyMap()

    @Test
    fun serializerForJavaTypeEncodesNestedCollections() {
        val type = javaClass.getDeclaredField("typed").genericType
        val serializer = W5.g_2().serializerForType(type, false)!!
        val value = mapOf("a" to listOf(1, 2), "b" to emptyList())
        // Map keys keep insertion order and an empty inner list encodes as [].
        assertEquals("""{"a":[1,2],"b":[]}""", Json.encodeToString(serializer, value))
    }
}
