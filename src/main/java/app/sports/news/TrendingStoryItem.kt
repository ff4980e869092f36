package app.sports.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One sports story; only the thumbnail may be left out. */
@Serializable
data class TrendingStoryItem(
    @SerialName("display_title") val title: String,
    val provider: String,
    @SerialName("pub_time") val publishEpoch: Long,
    val thumbnail: String? = null,
    val url: String,
)
