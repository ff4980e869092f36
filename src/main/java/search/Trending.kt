package search

import java.io.Serializable
import kotlinx.serialization.Serializable as Decodable

/**
 * One trending search: the keyword shown and the results page its tap opens.
 */
@Decodable
data class Trending(val keyword: String, val url: String) : Serializable
