/*
 * Maps NewsResultsStory to five serial elements, two of which are renamed: "display_title" to
 * title and "pub_time" to publishEpoch. deserialize accepts elements in whatever order the decoder
 * yields them and sets one bit in seen per element. After endStructure it demands every element
 * except "thumbnails". Thumbnails are decoded as a nullable value, so an explicit null and an
 * absent key both give null. serialize writes the four required elements every time, and writes
 * thumbnails only when they are non-null or the format forces defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NewsResultsStorySerializer : GeneratedSerializer<NewsResultsStory> {
    /**
     * The index order fixes the bits: 0x1 title, 0x2 provider, 0x4 pub_time, 0x8 thumbnails, 0x10
     * url. Only index 3 is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResultsStory", this, 5).apply {
            addElement("display_title", false)
            addElement("provider", false)
            addElement("pub_time", false)
            addElement("thumbnails", true)
            addElement("url", false)
        }

    /**
     * Entries must line up with descriptor indices 0 to 4. The thumbnails slot is nullable to
     * match its property.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val thumbnails = NewsResultsStoryThumbnailsSerializer.nullable
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            thumbnails,
            String.serializer(),
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): NewsResultsStory {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)

        var title: String? = null
        var provider: String? = null
        // The required check below rejects input without "pub_time", so this 0 never reaches a
        // result.
        var publishEpoch: Long = 0
        var thumbnails: NewsResultsStoryThumbnails? = null
        var url: String? = null
        var seen = 0
        var proceed = true
        while (proceed) {
            // A repeated string or Long element overwrites the earlier value. -1 ends the loop,
            // and unknown indices throw.
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> proceed = false
                0 -> {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    provider = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    publishEpoch = compositeDecoder.decodeLongElement(serialDescriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // A null in the input decodes to null. Otherwise the thumbnails decoder gets
                    // the earlier value as the previous value.
                    thumbnails = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        3,
                        NewsResultsStoryThumbnailsSerializer,
                        thumbnails,
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // Title, provider, publish time and url are required.
        if (0x17 != (seen and 0x17)) {
            // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, which is every bit except 0x8. Example: a story
            // missing "url" gives seen = 0x0F, and 0x0F and 0x17 is 0x07, so this throws.
            throwMissingFieldException(seen, 0x17, serialDescriptor)
        }
        // The !! calls cannot fail, because the mask check guarantees title, provider and url were
        // decoded.
        return NewsResultsStory(
            title = title!!,
            provider = provider!!,
            publishEpoch = publishEpoch,
            thumbnails = thumbnails,
            url = url!!,
        )
    }

    override fun serialize(encoder: Encoder, value: NewsResultsStory) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.title)
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.provider)
        compositeEncoder.encodeLongElement(serialDescriptor, 2, value.publishEpoch)

        // A null thumbnails is omitted unless the format forces defaults, in which case an
        // explicit null is written.
        val shouldEncodeThumbnails = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.thumbnails != null
        if (shouldEncodeThumbnails) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                3,
                NewsResultsStoryThumbnailsSerializer,
                value.thumbnails,
            )
        }

        compositeEncoder.encodeStringElement(serialDescriptor, 4, value.url)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
