// Stands in for kotlinx.serialization's NullableSerializer under its obfuscated name; hands on to the real
// nullable wrapper.
package app.serialization

import kotlinx.serialization.builtins.nullable

@Suppress("UNCHECKED_CAST")
class NullableSerializer(serializer: kotlinx.serialization.KSerializer<*>) :
    KSerializer<Any?>, kotlinx.serialization.KSerializer<Any?> by (serializer as kotlinx.serialization.KSerializer<Any>).nullable
