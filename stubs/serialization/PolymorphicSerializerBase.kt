// Stands in for kotlinx.serialization's AbstractPolymorphicSerializer under a made-up name: looks a
// subclass's serializer up in the serializers module, by serial name or by value.
package serialization

import decoding.Decoder
import encoding.Encoder
import kotlin.reflect.KClass
import serializers.SerialStrategy

abstract class PolymorphicSerializerBase {
    abstract fun baseClass(): KClass<Any>

    open fun findDeserializer(decoder: Decoder, klassName: String?): SerialStrategy? =
        decoder.serializersModule.getPolymorphic(baseClass(), klassName) as SerialStrategy?

    open fun findSerializer(encoder: Encoder, value: Any): SerialStrategy? =
        encoder.serializersModule.getPolymorphic(baseClass(), value) as SerialStrategy?
}
