package meltavex

import app.gossip.model.SearchGossipItem
import java.io.Serializable

/**
 * Starts hidden with no items, and searches replace only items.
 */
data class SearchGossipViewState(
    val isVisible: Boolean,
    val items: List<SearchGossipItem>,
) : Serializable
