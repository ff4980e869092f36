/*
 * Holds the list of news data items kept under the single element "data". It is serialized by a
 * hand-written serializer that reuses the companion's child serializer array.
 */
package app.news2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = NewsResultsTrendingStorySerializer::class)
data class NewsResultsTrendingStory(val data: List<NewsResultsDataItem>) {
  companion object {
    @JvmField
    val childSerializers: Array<KSerializer<*>> =
        arrayOf(ListSerializer(NewsResultsDataItem.serializer()))
  }
}
