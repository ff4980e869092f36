/*
 * Holds the story list and an Int flame value that defaults to 0, serialized by
 * NewsResultsDataItemSerializer.
 */
package app.news2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = NewsResultsDataItemSerializer::class)
data class NewsResultsDataItem(
    val news: List<NewsResultsStory>,
    val hasFlame: Int = 0,
) {
    companion object {
        /**
         * Slot 1 stays null because the serializer supplies Int.serializer() for that index
         * itself.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(NewsResultsStorySerializer), null)
    }
}
