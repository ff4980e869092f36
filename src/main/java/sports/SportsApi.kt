/*
 * Retrofit declaration of the sports news endpoint; the suspend call returns the whole HTTP
 * response.
 */
package sports

import app.search.model.SearchResponse
import app.sports.news.SportsNewsResults
import retrofit2.Response
import retrofit2.http.GET

interface SportsApi {
    /** The latest sports stories. */
    @GET("/sports/news")
    suspend fun fetchSportsNews(): Response<SearchResponse<SportsNewsResults>>
}
