package app.gossip

import app.gossip.model.GossipResults
import d9.N_2
import text.escape.f_2
import text.escape.u_2

/**
 * Live search suggestions for a typed query; every request parameter goes in the map.
 */
interface GossipApi {
    @f_2("/sugg/gossip")
    suspend fun searchGossips(@u_2 params: Map<String, String>): N_2<GossipResults>
}
