/*
 * Serializable status holding a numeric code and a message for a response.
 */
package app.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yahoo.launcher.net.model.Status")
data class Status(val code: Int, val message: String)
