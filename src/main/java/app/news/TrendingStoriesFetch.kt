/*
 * Builds the query for a trending-story search from three merged maps and returns the b value of
 * the API response, which may be null.
 */
package app.news

import app.news2.NewsResults
import app.search.model.SearchResponse
import d9.b

class TrendingStoriesFetch(
    private val newsCount: Int,
    private val repository: NewsRepository
) {
    suspend fun invokeSuspend(): SearchResponse<NewsResults>? {
        var queryParams = mapOf(
            "appid" to "YOUR_APP_ID",
            "market" to "en-US"
        )

        queryParams = queryParams + mapOf(
            "features" to "trending.story",
            "query" to "dummy"
        )

        // Map plus map keeps the right-hand value on a clashing key. Only the per-story count
        // varies, so newsCount 5 sends "5", while the story count of 10 and the 300 by 300 webp
        // thumbnails are fixed.
        queryParams = queryParams + mapOf(
            "trending.story-count" to "10",
            "trending.story-newsCount" to newsCount.toString(),
            "trending.story-thumbnailType" to "webp",
            "trending.story-thumbnailWidth" to "300",
            "trending.story-thumbnailHeight" to "300"
        )

        return repository.newsApi.searchStories(queryParams).b
    }
}
