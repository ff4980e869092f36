// Stands in for kotlinx.serialization's StringFormat (obfuscated name): b encodes a value to text, a is the Json's
// configuration.
package J8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat

class c_2(val format: StringFormat) {
    fun b(serializer: KSerializer<Any?>, value: Any?): String = format.encodeToString(serializer, value)
    /** configuration (a Json's; other formats have none) */
    val a: kotlinx.serialization.json.JsonConfiguration get() = (format as kotlinx.serialization.json.Json).configuration
}
