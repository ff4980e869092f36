// Stands in for a JSON encoder's writer (obfuscated name): h writes a value through gson, j closes
// the document; b is the underlying writer.
package i4

import java.io.Writer

class e_2(@JvmField val b: Writer, a: Any?, c: Any?, d: Boolean, e: Boolean) {
    private val gson = com.google.gson.Gson()

    fun h(value: Any?) {
        gson.toJson(value, b)
    }

    fun j() {}
}
