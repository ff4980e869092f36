package app.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A nested response object containing the search results.
 */
@Serializable
@SerialName("com.yahoo.launcher.net.model.Search")
data class Search<T>(val results: T)
