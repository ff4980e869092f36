/*
 * Reads and writes NewsResultsTrendingStory as a structure with one required element, "data", at
 * index 0. Both directions take the list serializer from the model's companion array, so the model
 * and this object must agree on its position. Decoding loops over element indices until
 * DECODE_DONE and records each element it reads in a bit mask. It then fails if "data" never
 * arrived. Encoding writes just that one element between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news2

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

@OptIn(InternalSerializationApi::class)
internal object NewsResultsTrendingStorySerializer : GeneratedSerializer<NewsResultsTrendingStory> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.yahoo.launcher.data.news.model.NewsResultsTrendingStory",
          this, 1).also {
        // false marks the element as not optional, which is why the decoder below insists on
        // seeing it.
        it.addElement("data", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(NewsResultsTrendingStory.childSerializers[0])

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): NewsResultsTrendingStory {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val inputs = NewsResultsTrendingStory.childSerializers
    // Bit 0 is set once "data" is read; for example, input {} leaves the mask at 0 and the check
    // after the loop throws.
    var seenMask = 0
    var moreElements = true
    var data: List<NewsResultsDataItem>? = null
    while (moreElements) {
      when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> moreElements = false
        0 -> {
          // Any value already read is handed over as the previous value, for the decoder to use if
          // the key repeats.
          data =
              compositeDecoder.decodeSerializableElement(descriptor, i,
                  inputs[0] as KSerializer<List<NewsResultsDataItem>>, data)
          seenMask = seenMask or (1 shl 0)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure runs only after DECODE_DONE ends the loop, before the required-field check.
    compositeDecoder.endStructure(descriptor)
    // "data" is a required element
    if ((seenMask and 1) != 1) {
      throwMissingFieldException(seenMask, 1, descriptor)
    }
    // The mask check above ensures element 0 was decoded before this cast.
    return NewsResultsTrendingStory(data as List<NewsResultsDataItem>)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: NewsResultsTrendingStory) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0,
        NewsResultsTrendingStory.childSerializers[0] as KSerializer<List<NewsResultsDataItem>>,
        value.data)
    compositeEncoder.endStructure(descriptor)
  }
}
