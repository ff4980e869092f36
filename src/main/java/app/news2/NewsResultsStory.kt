/*
 * Holds one story, with optional thumbnails, serialized by NewsResultsStorySerializer.
 */
package app.news2

import kotlinx.serialization.Serializable

@Serializable(with = NewsResultsStorySerializer::class)
data class NewsResultsStory(
    val title: String,
    val provider: String,
    val publishEpoch: Long,
    val thumbnails: NewsResultsStoryThumbnails? = null,
    val url: String,
) {
    companion object
}
