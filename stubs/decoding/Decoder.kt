// Stands in for kotlinx.serialization's CompositeDecoder under a made-up name: what a polymorphic
// lookup reads the serializers module from.
package decoding

import kotlinx.serialization.modules.SerializersModule

interface Decoder {
    val serializersModule: SerializersModule
}
