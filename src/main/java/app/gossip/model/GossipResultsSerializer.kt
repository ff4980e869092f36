/*
 * Converts GossipResults to and from a structured encoding with two required elements: the query
 * "q" and the item list "r", whose entries go through GossipResultsItemSerializer. Decoding
 * records each element it reads as one bit in a mask, and after the structure closes it rejects
 * the object unless both bits are set. Encoding always writes both elements, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gossip.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GossipResultsSerializer : GeneratedSerializer<GossipResults>, app.serialization.KSerializer<GossipResults> {
    /**
     * Both elements are non-optional, so either one counts as a missing field when absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.yahoo.launcher.data.gossip.model.GossipResults",
        this,
        2
    ).also { descriptor -> descriptor.addElement("q", false)
        descriptor.addElement("r", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val childList = mutableListOf<KSerializer<*>>()
        childList.add(String.serializer())
        // This matches index 1 of the descriptor; a new list serializer is built here and again on
        // every decode and encode call.
        val listSerializer = ListSerializer(GossipResultsItemSerializer)
        childList.add(listSerializer)
        return childList.toTypedArray()

    }
    override fun deserialize(decoder: Decoder): GossipResults {
        val dec = decoder.beginStructure(descriptor)
        var q: String? = null
        var r: List<GossipResultsItem>? = null
        // seen uses bit 1 for "q" and bit 2 for "r", so the mask 3 means both were read.
        var seen = 0
        var loop = true
        while (loop) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    q = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    r = dec.decodeSerializableElement(
                        descriptor, 1, ListSerializer(
                            GossipResultsItemSerializer
                        ), r
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Both "q" and "r" are required
        if ((seen and 3) != 3) {
            // With {"q":"x"} alone, seen is 1 and (1 and 3) is 1, so this throws for "r". An empty
            // list still sets bit 2 and passes.
            throwMissingFieldException(seen, 3, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return GossipResults(query = q!!, results = r!!)
    }

    override fun serialize(encoder: Encoder, value: GossipResults) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.query)
        enc.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(GossipResultsItemSerializer),
            value.results
        )
        enc.endStructure(descriptor)
    }

}
