package news

import java.io.Serializable

/**
 * Data class representing a news item for UI display
 */
data class NewsItemUiModel(
    val title: String,
    val url: String,
    val provider: String,
    val publishEpoch: Long,
    val thumbnailUrl: String?,
) : Serializable
