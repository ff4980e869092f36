/*
 * Holds one thumbnail url, serialized by NewsResultsStoryThumbnailSerializer.
 */
package app.news2

import kotlinx.serialization.Serializable

@Serializable(with = NewsResultsStoryThumbnailSerializer::class)
data class NewsResultsStoryThumbnail(
    val url: String,
) {
    companion object
}
