/*
 * Holds optional original and resized thumbnails, both null by default.
 */
package app.news2

import kotlinx.serialization.Serializable

@Serializable(with = NewsResultsStoryThumbnailsSerializer::class)
data class NewsResultsStoryThumbnails(
    val original: NewsResultsStoryThumbnail? = null,
    val resized: NewsResultsStoryThumbnail? = null,
) {
    companion object
}
