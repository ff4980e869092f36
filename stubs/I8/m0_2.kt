// Stands in for kotlinx.serialization's table of built-in serializers (obfuscated name I8.m0_2): a maps each
// primitive and standard class to the real library's serializer for it.
package I8

import kotlinx.serialization.builtins.serializer

object m0_2 {
    @JvmField val a: Map<kotlin.reflect.KClass<*>, kotlinx.serialization.KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Double::class to Double.serializer(),
        Float::class to Float.serializer(), Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(), Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )
}
