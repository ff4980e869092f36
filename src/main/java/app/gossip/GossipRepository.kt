package app.gossip

import app.network.NetworkDataSource

/**
 * Bundles the network data source with the suggestions API.
 */
class GossipRepository(
    val networkDataSource: NetworkDataSource,
    val gossipApi: GossipApi,
)
