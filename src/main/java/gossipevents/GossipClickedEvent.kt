package gossipevents

import app.gossip.model.SearchGossipItem

/** A live suggestion was tapped: a web search for it opens. */
data class GossipClickedEvent(val item: SearchGossipItem)
