/*
 * Reads and writes NewsResultsStoryThumbnail as a structure with one required string element,
 * "url". deserialize loops until the decoder returns -1 and keeps the last url it sees, marking
 * bit 0x1. After endStructure it throws a missing-field exception when no url arrived. serialize
 * writes the url unconditionally.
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
object NewsResultsStoryThumbnailSerializer : GeneratedSerializer<NewsResultsStoryThumbnail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResultsStoryThumbnail", this, 1).apply {
            addElement("url", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): NewsResultsStoryThumbnail {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)

        // url stays null until index 0 arrives; a repeated "url" replaces the earlier value.
        var url: String? = null
        var seen = 0
        var proceed = true
        while (proceed) {
            // Indices other than 0 and the -1 end marker throw UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> proceed = false
                0 -> {
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // Fails when a required field was not decoded.
        if (0x1 != (seen and 0x1)) {
            // Example: a thumbnail object with no "url" leaves seen = 0, so this throws and url!!
            // below never runs on null.
            throwMissingFieldException(seen, 0x1, serialDescriptor)
        }
        return NewsResultsStoryThumbnail(url!!)
    }

    override fun serialize(encoder: Encoder, value: NewsResultsStoryThumbnail) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.url)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
