// Stands in for okio's ByteString (obfuscated b9.k_2): the bytes (d) and their digest under an algorithm (c),
// computed by the JDK's MessageDigest as okio does.
package b9

import java.security.MessageDigest

class k_2(@JvmField val d: ByteArray) {
    fun c(algorithm: String): k_2 = k_2(MessageDigest.getInstance(algorithm).digest(d))
}
