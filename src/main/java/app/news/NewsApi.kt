/*
 * Declares one suspending call to /data/v3/search that takes all of its request parameters as a
 * single string map.
 */
package app.news

import app.news2.NewsResults
import app.search.model.SearchResponse
import d9.N_2
import text.escape.f_2
import text.escape.u_2

interface NewsApi {

    @f_2("/data/v3/search")
    suspend fun searchStories(
        @u_2 params: Map<String, String>
    ): N_2<SearchResponse<NewsResults>>
}
