// Stand-in for okio's ForwardingSource under the made-up name streams.ForwardingByteSource.
package streams

import java.io.IOException

abstract class ForwardingByteSource(val delegate: ByteSource) : ByteSource {
    @Throws(IOException::class)
    override fun read(sink: BufferWriter, byteCount: Long): Long = delegate.read(sink, byteCount)

    @Throws(IOException::class)
    override fun close() = delegate.close()
}
