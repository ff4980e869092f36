package app.anim

import android.location.Location
import app.gossip.GossipRepository
import app.gossip.model.SearchGossipItem
import d9.b

/**
 * One suggestions request for [query], near [location] when it is known. A failed response gives
 * no suggestions. [continuation] is the compiled suspend lambda's slot and is not read.
 */
class MeltaVexRequest(
    val query: String,
    val repository: GossipRepository,
    val location: Location?,
    val continuation: Any?,
) {
    suspend operator fun invoke(): List<SearchGossipItem> {
        val params = buildMap {
            put("query", query)
            location?.let {
                put("lat", it.latitude.toString())
                put("lon", it.longitude.toString())
            }
        }
        val results = repository.gossipApi.searchGossips(params).b ?: return emptyList()
        // The display data, when present, supplies the texts and image; else the bare key is the title.
        return results.results.map { item ->
            val data = item.data
            SearchGossipItem(
                data?.title ?: item.name,
                data?.subtitle,
                data?.description,
                data?.imageUrl ?: data?.originalImageUrl,
                item.metadata?.toString(),
            )
        }
    }
}
