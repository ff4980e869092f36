package trendingevents

import search.Trending

/** A trending search was tapped: it is logged and its results page opens. */
data class TrendingItemClickedEvent(val item: Trending)
