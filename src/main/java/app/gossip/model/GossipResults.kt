/*
 * Holds one decoded response: the query string under "q" and its list of result items under "r".
 */
package app.gossip.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GossipResults(
    @SerialName("q")
    val query: String,
    @SerialName("r")
    val results: List<GossipResultsItem>
)
