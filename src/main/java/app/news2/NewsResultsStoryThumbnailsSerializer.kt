/*
 * Reads and writes NewsResultsStoryThumbnails as two optional, nullable elements, "original" and
 * "resized", each handled by NewsResultsStoryThumbnailSerializer. deserialize fills whichever
 * elements appear before the decoder returns -1. It has no required-field check, so an empty
 * object yields both fields null. serialize writes each element only when it is non-null or the
 * format forces defaults, so with both null and defaults off no elements are written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NewsResultsStoryThumbnailsSerializer : GeneratedSerializer<NewsResultsStoryThumbnails> {
    /**
     * Both elements are marked optional, which matches the null defaults in
     * NewsResultsStoryThumbnails.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResultsStoryThumbnails", this, 2).apply {
            addElement("original", true)
            addElement("resized", true)
        }

    /**
     * Order matches descriptor indices. The nullable wrapper lets each slot carry an explicit
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val thumbnailSerializer = NewsResultsStoryThumbnailSerializer
        return arrayOf(
            thumbnailSerializer.nullable,
            thumbnailSerializer.nullable,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): NewsResultsStoryThumbnails {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)

        // Both start null, so an absent element keeps the constructor default.
        var original: NewsResultsStoryThumbnail? = null
        var resized: NewsResultsStoryThumbnail? = null
        var seen = 0
        var proceed = true
        while (proceed) {
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> proceed = false
                0 -> {
                    // A null in the input decodes to null. Otherwise the thumbnail decoder runs,
                    // and a nested object lacking "url" throws there.
                    original = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        NewsResultsStoryThumbnailSerializer,
                        original,
                    )
                    seen = seen or 0x1
                }
                1 -> {
                    resized = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        NewsResultsStoryThumbnailSerializer,
                        resized,
                    )
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // No missing-field check is needed, because every element is optional.
        return NewsResultsStoryThumbnails(original, resized)
    }

    override fun serialize(encoder: Encoder, value: NewsResultsStoryThumbnails) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)

        // Example: with default Json settings and original = null, both checks are false, so
        // "original" is omitted. With encodeDefaults on, an explicit null is written.
        val shouldEncodeOriginal = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
            value.original != null
        if (shouldEncodeOriginal) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                NewsResultsStoryThumbnailSerializer,
                value.original,
            )
        }

        // Same rule as "original", applied to index 1.
        val shouldEncodeResized = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.resized != null
        if (shouldEncodeResized) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                NewsResultsStoryThumbnailSerializer,
                value.resized,
            )
        }

        compositeEncoder.endStructure(serialDescriptor)
    }
}
