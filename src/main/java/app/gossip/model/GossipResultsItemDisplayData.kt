/*
 * Optional display fields of a result item. Each one defaults to null, and two of them are read
 * from the wire keys "short_desc" and "o_imgUrl".
 */
package app.gossip.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GossipResultsItemDisplayData(
    val title: String? = null,
    val subtitle: String? = null,
    // short_desc
    @SerialName("short_desc")
    val description: String? = null,
    val imageUrl: String? = null,
    // o_imgUrl
    @SerialName("o_imgUrl")
    val originalImageUrl: String? = null,
) {
}
