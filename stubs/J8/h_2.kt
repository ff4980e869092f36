// Stands in for kotlinx.serialization's JsonBuilder (obfuscated name) as a Json { } block sees it:
// c is ignoreUnknownKeys. Hands on to the real builder.
package J8

import kotlinx.serialization.json.JsonBuilder

class h_2(val builder: JsonBuilder) {
    var c: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) {
            builder.ignoreUnknownKeys = value
        }
}
