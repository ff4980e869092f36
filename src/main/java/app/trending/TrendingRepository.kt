package app.trending

import app.network.NetworkDataSource
import d9.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import search.Trending

/**
 * Bundles the network data source with the trending search API.
 */
class TrendingRepository(
    private val networkDataSource: NetworkDataSource,
    private val trendingApi: TrendingSearchApi,
) {
    /**
     * The current trending searches, fetched once on the IO dispatcher; a failed response gives an
     * empty list.
     */
    fun getTrending(): Flow<List<Trending>> = flow {
        val params = mapOf(
            "appid" to "YOUR_APP_ID",
            "market" to "en-US",
            "features" to "trending.search",
        )
        emit(trendingApi.search(params).b?.response?.search?.results?.data.orEmpty())
    }.flowOn(networkDataSource.dispatcherFactory.io)
}
