// Stands in for kotlinx.serialization's ReferenceArraySerializer (obfuscated name I8.n0_2); hands on to the real
// ArraySerializer for the element class and serializer.
package I8

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer

@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class n0_2(kClass: KClass<*>, element: KSerializer<Any?>) :
    KSerializer<Array<Any?>> by ArraySerializer(kClass as KClass<Any>, element as KSerializer<Any>) as KSerializer<Array<Any?>>
