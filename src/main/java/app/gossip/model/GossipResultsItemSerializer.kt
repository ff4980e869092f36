/*
 * Converts GossipResultsItem to and from a structured encoding with three elements: the required
 * name "k", the optional display data "fd" (handed to GossipResultsItemDisplayDataSerializer) and
 * an optional raw JsonObject "d". Decoding records in a bit mask whether the name arrived and
 * fails after the structure closes if it did not. Encoding always writes the name, and writes the
 * other two only when they are present or the encoder wants defaults. The descriptor order, the
 * childSerializers order and the indices used in both methods must stay the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gossip.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
object GossipResultsItemSerializer : GeneratedSerializer<GossipResultsItem>, app.serialization.KSerializer<GossipResultsItem> {
    /**
     * Only "k" is registered as non-optional, which lets throwMissingFieldException name it when
     * it is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.yahoo.launcher.data.gossip.model.GossipResultsItem",
        this,
        3
    ).also { descriptor ->
        descriptor.addElement("k", false)
        descriptor.addElement("fd", true)
        descriptor.addElement("d", true)
    }

    /**
     * Display data and metadata use nullable wrappers because either may be null; the name's
     * serializer is not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childList = mutableListOf<KSerializer<*>>()
        childList.add(String.serializer())
        val descriptionDataNullableSerializer =
            GossipResultsItemDisplayDataSerializer.nullable
        childList.add(descriptionDataNullableSerializer)
        val metadataNullableSerializer = JsonObject.serializer().nullable
        childList.add(metadataNullableSerializer)
        return childList.toTypedArray()
    }


    /**
     * Locals k, d and l collect the name, the display data and the metadata. Bit 0 of seen is set
     * only when index 0 is read.
     */
    override fun deserialize(decoder: Decoder): GossipResultsItem {
        val dec = decoder.beginStructure(descriptor)
        var k: String? = null
        var d: GossipResultsItemDisplayData? = null
        var l: JsonObject? = null
        var seen = 0
        var loop = true
        while (loop) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    k = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                // A repeated "fd" key replaces the earlier value, because the nested deserialize
                // always starts again from null fields.
                1 -> d = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    GossipResultsItemDisplayDataSerializer,
                    d
                )
                2 -> l = dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    JsonObject.serializer(),
                    l
                )
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Only "k" is required
        if ((seen and 1) != 1) {
            // For input holding only "fd", seen is 0 and (0 and 1) is 0, so this throws with "k"
            // reported as missing. Once past this check k has been assigned, which the !! below
            // relies on.
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return GossipResultsItem(name = k!!, data = d, metadata = l)
    }

    /**
     * The name is written unconditionally because it has no default; the two optional elements
     * follow the same present-or-defaults rule as the display data serializer.
     */
    override fun serialize(encoder: Encoder, value: GossipResultsItem) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.name)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.data != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                1,
                GossipResultsItemDisplayDataSerializer, value.data
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.metadata != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), value.metadata)
        }
        enc.endStructure(descriptor)
    }

}
