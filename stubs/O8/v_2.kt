// Stands in for okhttp's MediaType parser (obfuscated name); hands on to okhttp3.
package O8

import okhttp3.MediaType.Companion.toMediaType

object v_2 {
    @JvmStatic
    fun a(text: String): w_2 = w_2(text.toMediaType())
}
