// Stands in for okio's base64 tables (obfuscated b9.a_2): a is the standard alphabet as bytes.
package b9

object a_2 {
    @JvmField val a: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()
}
