/*
 * Wraps a response body source to count bytes against an expected length and to report completion
 * to the exchange once. Reads are forwarded to the delegate. End of stream, reading exactly the
 * expected count, closing, or any IOException each end in complete. A read that goes past the
 * expected count throws ProtocolException. A length of -1 means unknown, so only end of stream,
 * close or an error completes it.
 */
package net.jalvovia

import app.animation.SecondCountContinuation
import java.io.IOException
import java.net.ProtocolException
import streams.BufferWriter
import streams.ByteSource
import streams.ForwardingByteSource

class ContentLengthSource(
    private val exchange: SecondCountContinuation,
    delegate: ByteSource,
    private val expectedContentLength: Long,
) : ForwardingByteSource(delegate) {
    private var totalBytesRead = 0L

    /**
     * Cleared by the first read or by an error-free completion.
     */
    private var invokeOnceJob = true

    private var closed: Boolean = false

    private var completed: Boolean = false

    init {
        // A zero-length body completes at construction, so the exchange is finished even if
        // nothing is ever read.
        if (expectedContentLength == 0L) {
            complete(null)
        }
    }

    fun complete(e: IOException?): IOException? {
        // Later calls return their exception unchanged, so finish runs at most once per source.
        if (completed) return e
        completed = true
        // Completed before any bytes were read: clear the start flag.
        if (e == null && invokeOnceJob) {
            invokeOnceJob = false
        }
        return exchange.finish(sourceBorrower = true, bodyComplete = false, e)
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        try {
            super.close()
            complete(null)
        } catch (e: IOException) {
            // complete returns whatever finish gives back, and !! requires that to be non-null
            // when an exception is passed in.
            throw complete(e)!!
        }
    }

    @Throws(IOException::class)
    override fun read(
        sink: BufferWriter,
        byteCount: Long,
    ): Long {
        check(!closed) { "closed" }
        return try {
            val bytesRead = delegate.read(sink, byteCount)
            if (invokeOnceJob) {
                invokeOnceJob = false
            }
            when (bytesRead) {
                -1L -> {
                    complete(null)
                    bytesRead
                }

                else -> {
                    // Example: expected 100 with 60 already read, and 50 more arrive: the total
                    // 110 exceeds 100, so ProtocolException is thrown before totalBytesRead is
                    // updated.
                    val newTotalBytesRead = totalBytesRead + bytesRead
                    if (expectedContentLength != -1L &&
                        newTotalBytesRead > expectedContentLength
                    ) {
                        throw ProtocolException(
                            "expected $expectedContentLength bytes but received $newTotalBytesRead"
                        )
                    }
                    totalBytesRead = newTotalBytesRead
                    // When the length is -1 this never matches, because the running total is never
                    // negative.
                    if (newTotalBytesRead == expectedContentLength) {
                        complete(null)
                    }
                    bytesRead
                }
            }
        } catch (e: IOException) {
            // Any IOException, including the ProtocolException above, completes the source with
            // that error before it propagates.
            throw complete(e)!!
        }
    }
}
