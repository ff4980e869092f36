/*
 * Reads and writes NewsResultsDataItem as a structure with a required "news" list of stories and
 * an optional "has_flame" Int. deserialize takes element indices from the decoder until -1 and
 * records each decoded field as a bit in seen: 0x1 for news, 0x2 for the flag. After endStructure
 * it rejects input that lacked "news". serialize always writes the list, and writes the flag only
 * when the format forces defaults or the value is not 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NewsResultsDataItemSerializer : GeneratedSerializer<NewsResultsDataItem> {
    /**
     * addElement order fixes the indices, so 0 is "news" and 1 is "has_flame". The boolean marks
     * "has_flame" alone as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResultsDataItem", this, 2).apply {
            addElement("news", false)
            addElement("has_flame", true)
        }

    /**
     * Must follow descriptor order. The !! throws if the companion's first slot is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(NewsResultsDataItem.childSerializers[0]!!, Int.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NewsResultsDataItem {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val childSerializers = NewsResultsDataItem.childSerializers

        var news: List<NewsResultsStory>? = null
        // Starting at 0 makes a missing "has_flame" match the constructor default.
        var hasFlame = 0
        var seen = 0
        var proceed = true
        while (proceed) {
            // Any index other than -1, 0 or 1 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> proceed = false

                0 -> {
                    news = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        childSerializers[0] as KSerializer<List<NewsResultsStory>>,
                        news,
                    )
                    seen = seen or 0x1
                }

                1 -> {
                    hasFlame = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                    seen = seen or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // Fails when a required field was not decoded.
        if (0x1 != (seen and 0x1)) {
            // Example: input with only "has_flame" leaves seen = 0x2, and 0x2 and 0x1 is 0, so
            // this throws before news!! below can run on null.
            throwMissingFieldException(seen, 0x1, serialDescriptor)
        }
        return NewsResultsDataItem(news!!, hasFlame)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: NewsResultsDataItem) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeSerializableElement(
            serialDescriptor,
            0,
            NewsResultsDataItem.childSerializers[0] as KSerializer<List<NewsResultsStory>>,
            value.news,
        )

        // Json with encodeDefaults, for example, makes this true. Otherwise a hasFlame of 0 is
        // omitted, and a reader gets 0 back from the default.
        val shouldEncodeFlame = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.hasFlame != 0
        if (shouldEncodeFlame) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, value.hasFlame)
        }

        compositeEncoder.endStructure(serialDescriptor)
    }
}
