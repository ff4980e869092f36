/*
 * Feeds hand-built multipart/form-data bodies to MultipartReportParser and checks that it splits
 * out the meta, raw and log parts. It must throw IOException on a missing raw part, on a stream
 * that ends inside a part header, and on a truncated gzip part. Parsing happens in the
 * constructor, so every failure shows up when the parser is built.
 */
package com.yahoo.mobile.client.share.crashmanager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultipartReportParserTest {
    private val boundary = "b0undary"

    /**
     * One part: the boundary line, two headers, a blank line and the data, each ended by CRLF; the
     * next boundary line closes the data.
     */
    private fun part(name: String, data: String) =
        "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\nContent-Type: text/plain\r\n\r\n$data\r\n"

    private fun parse(body: String) = MultipartReportParser(
        DataInputStream(ByteArrayInputStream(body.toByteArray())), "multipart/form-data; boundary=$boundary")

    /**
     * Every body starts with a meta_sha1 part and a meta part whose raw_format names the
     * stack-trace format.
     */
    private val meta = part("meta_sha1", "x") + part("meta", "{\"raw_format\":\"java_stacktrace_v2\",\"a\":1}")

    @Test
    fun reportIsParsedPartByPart() {
        // The raw part holds the boundary text, but not after a line break, so it is data.
        val raw = part("raw", "{\"thread\":\"main --$boundary-less\"}")

        // Text before the first boundary is skipped, and the CRLF inside the log data has to
        // survive parsing.
        val parsed = parse("preamble\r\n" + meta + raw + part("log", "line 1\r\nline 2") + "--$boundary--\r\n")

        // The meta JSON comes back reformatted, with a space after each colon.
        assertTrue(parsed.metaJson.contains("\"a\": 1"))
        assertTrue(parsed.rawBody.contains("main --$boundary-less"))
        assertEquals("line 1\r\nline 2", parsed.logText)
    }

    @Test
    fun missingPartOrTruncatedStreamFails() {
        // Each body is paired with a phrase that its IOException message must contain.
        for ((body, message) in listOf(
            meta + part("log", "line 1") + "--$boundary--\r\n" to "'raw' not found",
            meta + "--$boundary\r\nContent-Disposition: form-data; name=\"raw\"" to "ended unexpectedly",
        )) {
            try {
                parse(body)
                fail("parsed: $body")
            } catch (e: IOException) {
                assertTrue(e.message, e.message!!.contains(message))
            }
        }
    }

    @Test
    fun cutShortGzipPartFails() {
        val gzip = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("line 1".toByteArray()) } }
        // Cuts the log part right after the blank line that ends its headers, so the gzip bytes
        // appended next become its data.
        val log = part("log", "").substringBeforeLast("\r\n")
        // Only the first 12 bytes of the gzip stream are kept, so decompression runs out of input
        // before the data is complete.
        val body = (meta + part("raw", "{}") + log).toByteArray() + gzip.toByteArray().copyOf(12) +
            "\r\n--$boundary--\r\n".toByteArray()
        try {
            MultipartReportParser(DataInputStream(ByteArrayInputStream(body)), "multipart/form-data; boundary=$boundary")
            fail("parsed a cut-short gzip part")
        } catch (e: IOException) {
        }
    }
}
