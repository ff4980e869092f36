// Stands in for the image loader's ByteBufferSource: an okio Source reading a ByteBuffer from its
// position to its limit, leaving the caller's buffer untouched.
package image.fetch

import java.nio.ByteBuffer
import okio.Buffer
import okio.Source
import okio.Timeout

class ByteBufferSource(buffer: ByteBuffer) : Source {
    private val buffer = buffer.slice()

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (!buffer.hasRemaining()) return -1
        val count = minOf(byteCount, buffer.remaining().toLong()).toInt()
        val slice = buffer.slice().apply { limit(count) }
        sink.write(slice)
        buffer.position(buffer.position() + count)
        return count.toLong()
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() = Unit
}
