// Stands in for an encoder library's fallback encoder (for types with no registered writer) under a made-up name.
package app.encode.config

import app.encode.ObjectWriter

fun interface FallbackWriter : ObjectWriter
