/*
 * Wraps the single trending story, serialized only through NewsResultsSerializer.
 */
package app.news2

import kotlinx.serialization.Serializable

@Serializable(with = NewsResultsSerializer::class)
data class NewsResults(
    val trendingStory: NewsResultsTrendingStory,
) {
    companion object
}
