package search

import java.io.Serializable

//region SearchTrendingViewState
internal data class SearchTrendingViewState(val isVisible: Boolean, val trendingItems : List<Trending>) : Serializable
//endregion
