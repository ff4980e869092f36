package app.sports.news

import java.io.Serializable

/**
 * A sports story as the news card collects it.
 */
data class SportsNewsItem(
    val publishEpoch: Long,
    val title: String,
    val url: String,
    val provider: String,
    val thumbnailUrl: String?,
) : Serializable
