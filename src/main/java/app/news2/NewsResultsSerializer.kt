/*
 * Reads and writes NewsResults as a structure with one required element, "trending.story", whose
 * value goes through NewsResultsTrendingStorySerializer. deserialize loops over decoder indices
 * until -1 and sets bit 0x1 when the story arrives. After endStructure it throws a missing-field
 * exception if that bit is unset. serialize always writes the story.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NewsResultsSerializer : GeneratedSerializer<NewsResults> {
    /**
     * The element name is one whole key, so Json matches the literal "trending.story" rather than
     * a nested path.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResults", this, 1).apply {
            addElement("trending.story", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(NewsResultsTrendingStorySerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): NewsResults {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)

        // story stays null and seen stays 0 until index 0 arrives.
        var story: NewsResultsTrendingStory? = null
        var seen = 0
        var proceed = true
        while (proceed) {
            // Only index 0 is accepted; -1 ends the loop and any other index throws.
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> proceed = false
                0 -> {
                    // The story decoded so far is passed back as the previous value.
                    story = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        NewsResultsTrendingStorySerializer,
                        story,
                    )
                    seen = seen or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // Fails when a required field was not decoded.
        if (0x1 != (seen and 0x1)) {
            // Example: an empty object leaves seen = 0, so this throws and story!! below never
            // runs on null.
            throwMissingFieldException(seen, 0x1, serialDescriptor)
        }
        return NewsResults(story!!)
    }

    override fun serialize(encoder: Encoder, value: NewsResults) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeSerializableElement(
            serialDescriptor,
            0,
            NewsResultsTrendingStorySerializer,
            value.trendingStory,
        )
        compositeEncoder.endStructure(serialDescriptor)
    }
}
