package app.model

import kotlinx.serialization.Serializable
import search.Trending

/**
 * The results of a trending-searches request, in the order they are shown.
 */
@Serializable
data class AppContext(val data: List<Trending>)
