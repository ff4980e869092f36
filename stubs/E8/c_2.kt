// Stands in for kotlinx.serialization's PolymorphicSerializer under its shrunk name (E8.c_2): a is the base class,
// b the class annotations its descriptor carries; serializing hands on to the real PolymorphicSerializer.
package E8

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

@Suppress("UNCHECKED_CAST")
class c_2(@JvmField val a: KClass<*>) : KSerializer<Any> by PolymorphicSerializer(a as KClass<Any>) {
    @JvmField val b: List<Annotation> = emptyList()
}
