// Stands in for okio's ByteString companion under a made-up name; DEFAULT is okio's empty ByteString.
package app.bytes

import okio.ByteString

object ByteSequence {
    @JvmField val DEFAULT: ByteString = ByteString.EMPTY
}
