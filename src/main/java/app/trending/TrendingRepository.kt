package app.trending

import app.network.NetworkDataSource

/**
 * Bundles the network data source with the trending search API.
 */
class TrendingRepository(
    private val networkDataSource: NetworkDataSource,
    private val trendingApi: TrendingSearchApi,
) {
}
