// Stands in for emoji2's glyph checker (obfuscated name): the paint asked (a) and a shared builder
// per thread (b).
package z1

import android.text.TextPaint

class c_2 {
    @JvmField
    val a = TextPaint()

    companion object {
        @JvmField
        val b = ThreadLocal<StringBuilder>()
    }
}
