/*
 * Flat result record with metadata held as a string, made serializable through
 * java.io.Serializable rather than kotlinx.
 */
package app.gossip.model

import java.io.Serializable

data class SearchGossipItem(
        val title: String,
        val subtitle: String?,
        val description: String?,
        val thumbnailUrl: String?,
        val metadata: String?,
) : Serializable
