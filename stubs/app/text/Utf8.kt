// Stands in for okio's UTF-8 ByteString factory under a made-up name; hands on to okio.
package app.text

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object Utf8 {
    @JvmStatic
    fun encode(text: String): ByteString = text.encodeUtf8()
}
