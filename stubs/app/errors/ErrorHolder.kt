// Stands in for the image loader's exception-catching source under a made-up name: a read that fails is
// recorded in exception before it is rethrown, so a decoder that swallows read errors can still report them.
package app.errors

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ErrorHolder(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
