package meltavex

import app.gossip.model.SearchGossipItem
import java.io.Serializable

/**
 * Starts hidden with no items; each search's items replace it, shown while there are any.
 */
data class SearchGossipViewState(
    val isVisible: Boolean,
    val items: List<SearchGossipItem>,
) : Serializable
