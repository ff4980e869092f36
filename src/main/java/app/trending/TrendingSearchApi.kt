/*
 * Declares one suspend search call, annotated with the /data/v3/search path, returning an N_2 of
 * SearchResponse of AppContext.
 */
package app.trending

import app.model.AppContext
import app.search.model.SearchResponse
import d9.N_2
import text.escape.f_2
import text.escape.u_2

interface TrendingSearchApi {

    @f_2("/data/v3/search")
    suspend fun search(
        @u_2 params: Map<String, String>,
    ): N_2<SearchResponse<AppContext>>

}
