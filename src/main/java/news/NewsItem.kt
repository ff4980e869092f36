package news

import java.io.Serializable

/**
 * One row of the news card, as the loaded state holds it.
 */
data class NewsItem(
    val publishEpoch: Long,
    val title: String,
    val url: String,
    val provider: String,
    val thumbnailUrl: String?,
) : Serializable
