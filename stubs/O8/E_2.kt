// Stands in for okhttp's byte-array request body (obfuscated name): the bytes from offset, with
// the media type given.
package O8

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class E_2(val mediaType: w_2?, val length: Int, val bytes: ByteArray, val offset: Int) : RequestBody() {
    override fun contentType(): MediaType? = mediaType?.mediaType

    override fun contentLength(): Long = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, offset, length)
    }
}
