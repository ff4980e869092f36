// Stand-in for okio's Source under the made-up name streams.ByteSource.
package streams

import java.io.Closeable
import java.io.IOException

interface ByteSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: BufferWriter, byteCount: Long): Long

    @Throws(IOException::class)
    override fun close()
}
