/*
 * One result entry: a required name under "k", plus optional display data "fd" and a raw JSON
 * object "d", both null when absent.
 */
package app.gossip.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class GossipResultsItem(
    @SerialName("k")
    val name: String,
    @SerialName("fd")
    val data: GossipResultsItemDisplayData? = null,
    @SerialName("d")
    val metadata: JsonObject? = null,
) {
}
