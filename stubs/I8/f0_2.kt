// Stands in for kotlinx.serialization's platform helpers (obfuscated name): g tells whether a class is an
// interface, the case in which a polymorphic serializer is used; d builds a class's generated serializer for the
// given type-argument serializers (its companion's serializer(...)), or null when it has none.
package I8

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull

object f0_2 {
    @JvmStatic fun g(kClass: KClass<*>): Boolean = kClass.java.isInterface

    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun d(klass: Class<*>, vararg typeArgumentSerializers: KSerializer<Any?>): KSerializer<*>? {
        if (typeArgumentSerializers.isEmpty()) return klass.kotlin.serializerOrNull()
        val companion = runCatching { klass.getDeclaredField("Companion").apply { isAccessible = true }.get(null) }.getOrNull()
            ?: return null
        val method = companion.javaClass.methods.firstOrNull {
            it.name == "serializer" && it.parameterCount == typeArgumentSerializers.size
        } ?: return null
        return method.invoke(companion, *typeArgumentSerializers) as KSerializer<*>?
    }
}
