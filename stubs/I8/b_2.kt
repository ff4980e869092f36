// Stands in for kotlinx.serialization's AbstractPolymorphicSerializer (obfuscated name I8.b_2), whose constructor the
// library keeps internal: a serializer for the subclasses of baseClass, writing and reading the class name beside
// the value; serializing hands on to the real PolymorphicSerializer of the same base class.
package I8

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class b_2 : KSerializer<Any> {
    abstract val baseClass: KClass<Any>

    override fun serialize(encoder: Encoder, value: Any) = PolymorphicSerializer(baseClass).serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any = PolymorphicSerializer(baseClass).deserialize(decoder)
}
