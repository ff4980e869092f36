// Stands in for kotlinx.serialization.json's string quoting (obfuscated name): a writes the value as a quoted
// JSON string, escapes included, through the served library's JsonPrimitive.
package K8

import kotlinx.serialization.json.JsonPrimitive

object z_2 {
    @JvmStatic fun a(value: String, out: StringBuilder) {
        out.append(JsonPrimitive(value).toString())
    }
}
