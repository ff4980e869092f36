/*
 * Wraps a list of trending story items as one kotlinx-serializable object.
 */
package app.sports.news

import kotlinx.serialization.Serializable

@Serializable
data class SportsNewsResultsTrendingStory(
    val data: List<TrendingStoryItem>,
)
