package acookie

import java.security.MessageDigest

/**
 * State and helpers shared by the A cookie classes.
 */
internal object AppComponent {
    /** Set from the app's debuggable flag when the provider is first made. */
    @Volatile
    var isDebug: Boolean = false

    /** SHA-1 of the id's UTF-8 bytes, so the raw device id never goes into a cookie. */
    fun hash(id: String): ByteArray = MessageDigest.getInstance("SHA-1").digest(id.toByteArray())

    /**
     * Base-32 in the digits LegacyBCookie.base32Digit reads ('0'..'9', 'a'..'v'), five bits a
     * character from the first byte on; the last character is padded with zero bits.
     */
    fun encodeBase32(bytes: ByteArray): String {
        val alphabet = "0123456789abcdefghijklmnopqrstuv"
        val out = StringBuilder()
        var buffer = 0
        var bits = 0
        for (b in bytes) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(alphabet[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        if (bits > 0) out.append(alphabet[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }
}
