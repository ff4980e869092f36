// Stands in for an encoder library's value encoder under a made-up name: writes one value into a context.
package app.encode

import app.encode.proto.ProtoWriterContext

fun interface ValueWriter {
    fun encode(value: Any?, context: ProtoWriterContext)
}
