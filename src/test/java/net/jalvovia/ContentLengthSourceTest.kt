/*
 * Checks that ContentLengthSource reports completion or failure to its exchange according to the
 * declared length. Each source reads from an in-memory okio Buffer wrapped as a ByteSource.
 */
package net.jalvovia

import app.animation.SecondCountContinuation
import java.net.ProtocolException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import streams.BufferWriter
import streams.ByteSource

class ContentLengthSourceTest {

    private fun sourceOf(text: String) = object : ByteSource {
        val data = Buffer().writeUtf8(text)
        override fun read(sink: BufferWriter, byteCount: Long): Long = data.read(sink.buffer, byteCount)
        override fun close() {}
    }

    @Test
    fun completesOnceAtTheExpectedLength() {
        val exchange = SecondCountContinuation()
        val source = ContentLengthSource(exchange, sourceOf("abcdef"), 6)
        val sink = BufferWriter()
        assertEquals(6L, source.read(sink, 100))
        source.close()
        assertEquals("abcdef", sink.buffer.readUtf8())
        // Reading all 6 declared bytes and then closing still counts a single finish.
        assertEquals(1, exchange.finishCount)
    }

    @Test
    fun moreBytesThanExpectedFailsTheExchange() {
        val exchange = SecondCountContinuation()
        // Declared length 4 with 6 bytes available. The first read takes more than expected and
        // throws, and that same exception is handed to the exchange as its failure.
        val source = ContentLengthSource(exchange, sourceOf("abcdef"), 4)
        try {
            source.read(BufferWriter(), 100)
            fail()
        } catch (e: ProtocolException) {
            assertTrue(exchange.failure === e)
        }
    }
}
