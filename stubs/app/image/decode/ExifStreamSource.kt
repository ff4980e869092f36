// Stands in for the image loader's EXIF input stream under a made-up name: the EXIF reader sizes its reads
// by available(), which a stream over a source reports as 0, so it claims a large count until the end.
package app.image.decode

import java.io.InputStream

class ExifStreamSource(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1 shl 30

    override fun read() = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray) = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int) = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long) = delegate.skip(n)

    override fun available() = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}
