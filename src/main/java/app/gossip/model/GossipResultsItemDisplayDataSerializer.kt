/*
 * Converts GossipResultsItemDisplayData to and from a structured encoding as five nullable string
 * elements addressed by index. The descriptor fixes each element's position and wire name.
 * childSerializers lists a serializer for each slot in that same order, and deserialize and
 * serialize both walk indices 0 to 4 against it, so all three must stay aligned: index 2 is
 * "short_desc" mapped to description, and index 4 is "o_imgUrl" mapped to originalImageUrl. Every
 * element is optional, so a missing key leaves its field null.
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

@OptIn(InternalSerializationApi::class)
object GossipResultsItemDisplayDataSerializer : GeneratedSerializer<GossipResultsItemDisplayData>, app.serialization.KSerializer<GossipResultsItemDisplayData> {
    /**
     * Each element is added with the optional flag set to true, so none of the five is ever
     * reported as a missing field. The element count passed to the constructor must match the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.yahoo.launcher.data.gossip.model.GossipResultsItemDisplayData",
        this,
        5
    ).also { descriptor ->
        descriptor.addElement("title", true)
        descriptor.addElement("subtitle", true)
        descriptor.addElement("short_desc", true)
        descriptor.addElement("imageUrl", true)
        descriptor.addElement("o_imgUrl", true)
    }

    /**
     * Position i in this list must describe element i of the descriptor; here all five positions
     * are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childList = mutableListOf<KSerializer<*>>()
        childList.add(
            String.serializer().nullable
        )
        childList.add(
            String.serializer().nullable
        )
        childList.add(
            String.serializer().nullable
        )
        childList.add(
            String.serializer().nullable
        )
        childList.add(
            String.serializer().nullable
        )
        return childList.toTypedArray()
    }

    /**
     * Reads elements in whatever order the decoder yields them until DECODE_DONE, and any element
     * never seen stays null. If a key repeats, the later value replaces the earlier one, and any
     * index outside 0..4 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): GossipResultsItemDisplayData {
        val dec = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitles: String? = null
        var short_desc: String? = null
        var imageUrl: String? = null
        var o_imgUrl: String? = null
        var loop = true
        while (loop) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> title = dec.decodeNullableSerializableElement(
                    descriptor, 0,
                    String.serializer(), title
                )
                1 -> subtitles = dec.decodeNullableSerializableElement(
                    descriptor, 1,
                    String.serializer(), subtitles
                )
                2 -> short_desc = dec.decodeNullableSerializableElement(
                    descriptor, 2,
                    String.serializer(), short_desc
                )
                3 -> imageUrl = dec.decodeNullableSerializableElement(
                    descriptor, 3,
                    String.serializer(), imageUrl
                )
                4 -> o_imgUrl = dec.decodeNullableSerializableElement(
                    descriptor, 4,
                    String.serializer(), o_imgUrl
                )
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop ends, so the decoder has consumed the whole
        // object before the data class is built.
        dec.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return GossipResultsItemDisplayData(
            title = title, subtitle = subtitles,
            description = short_desc, imageUrl = imageUrl,
            originalImageUrl = o_imgUrl
        )
    }

    /**
     * Writes an element only when it is non-null or when the encoder asks for default values. For
     * example, with title "A" and every other field null, only index 0 is emitted; if defaults are
     * requested, the null fields are written explicitly as well.
     */
    override fun serialize(encoder: Encoder, value: GossipResultsItemDisplayData) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subtitle)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.imageUrl)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.originalImageUrl != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.originalImageUrl
            )
        }
        enc.endStructure(descriptor)
    }

}
