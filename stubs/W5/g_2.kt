// Stands in for kotlinx.serialization's SerializersModule (obfuscated name W5.g_2); hands on to a real module.
package W5

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class g_2(@JvmField val module: SerializersModule = EmptySerializersModule()) {
    /** getContextual(kClass, typeArgumentsSerializers) */
    @Suppress("UNCHECKED_CAST")
    fun d(kClass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? =
        module.getContextual(kClass as KClass<Any>, typeArgumentsSerializers)
}
