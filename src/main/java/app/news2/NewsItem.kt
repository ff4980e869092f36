/*
 * Holds one news entry's title, links, provider, publish time and flame flag, and can go through
 * Java serialization.
 */
package app.news2

import java.io.Serializable

data class NewsItem(
    val title: String,
    val url: String,
    val hasFlame: Boolean,
    val provider: String,
    val publishEpoch: Long,
    val thumbnailUrl: String?,
) : Serializable
