// Stands in for kotlinx.serialization's built-in String serializer under an obfuscated name; hands on to the
// served one.
package app.serialization

import kotlinx.serialization.builtins.serializer

object StringSerializer {
    @JvmField val instance: kotlinx.serialization.KSerializer<String> = String.serializer()
}
