// Stands in for an encoder library's protobuf writer context under a made-up name: the stream written to and
// the writers looked up by class.
package app.encode.proto

import app.encode.config.FallbackWriter
import java.io.OutputStream

class ProtoWriterContext(
    @JvmField val stream: OutputStream,
    @JvmField val objectWriters: Map<Any?, Any?>,
    @JvmField val valueWriters: Map<Any?, Any?>,
    @JvmField val fallback: FallbackWriter,
) {
    companion object {
        /** The library's shared default (its UTF-8 charset holder); referencing it only loads the class. */
        @JvmField val DEFAULT: Any = Charsets.UTF_8
    }
}
