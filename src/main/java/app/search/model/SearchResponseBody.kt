package app.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a semi-generic response from the search service. The search results can be of any type.
 */

@Serializable
@SerialName("com.yahoo.launcher.net.model.SearchResponseBody")
data class SearchResponseBody<T>(val search: Search<T>, val status: Status)
