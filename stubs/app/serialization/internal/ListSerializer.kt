// Stands in for kotlinx.serialization's ObjectSerializer under the obfuscated name the route objects
// use: an object encodes as an empty structure and decodes to its one instance.
package app.serialization.internal

import app.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class ListSerializer<T : Any>(serialName: String, private val instance: T, annotations: Array<Annotation>) :
    KSerializer<T> {

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(serialName, StructureKind.OBJECT) { this.annotations = annotations.toList() }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        while (composite.decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
        }
        composite.endStructure(descriptor)
        return instance
    }
}
