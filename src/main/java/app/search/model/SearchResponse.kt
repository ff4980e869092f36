/*
 * Top-level serializable wrapper whose body holds the typed search results and a status.
 */
package app.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.net.model.SearchResponse")
data class SearchResponse<T>(val response: SearchResponseBody<T>)
