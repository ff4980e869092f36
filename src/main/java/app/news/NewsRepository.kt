/*
 * Holds a network data source and the news API, both public to callers.
 */
package app.news

import app.network.NetworkDataSource

class NewsRepository(
    val networkDataSource: NetworkDataSource,
    val newsApi: NewsApi
)
