/*
 * Works as a state-update function: it takes the previous NewsState and returns a new Loaded built
 * only from its own items and kind. The unchecked cast of items follows kind. The caller must pair
 * the list's element type with the matching kind, or reading the elements throws
 * ClassCastException.
 */
package app.news3

import app.news2.TrendingNewsItem
import app.sports.news.SportsNewsItem
import app.text.formatProvider
import news.NewsItem

// Turns the collected items into the loaded state, newest first.
// kind 0 holds sports items, any other kind holds trending items.
class NewsMapper(
    val items: List<*>,
    val kind: Int,
) : Function1<NewsState, NewsState> {
    /**
     * p1 is never read, so the result does not depend on the state it replaces.
     */
    override fun invoke(p1: NewsState): NewsState {
        return when (kind) {
            0 -> {
                Loaded(
                    (items as List<SportsNewsItem>).sortedBy {
                        // Sorts ascending by publishEpoch, then reversed puts the largest first;
                        // epochs 5, 9, 7 come out as 9, 7, 5.
                        it.publishEpoch
                    }.reversed().mapTo(ArrayList()) {

                        NewsItem(
                            it.publishEpoch,
                            it.title,
                            it.url,
                            it.provider.formatProvider(),
                            it.thumbnailUrl
                        )
                    }
                )
            }
            else -> {
                Loaded(
                    (items as List<TrendingNewsItem>).sortedBy {
                        it.publishEpoch
                    }.reversed().mapTo(ArrayList()) {
                        // Only provider is transformed, through formatProvider; the other fields
                        // are copied in the same order as the sports branch.
                        NewsItem(
                            it.publishEpoch,
                            it.title,
                            it.url,
                            it.provider.formatProvider(),
                            it.thumbnailUrl
                        )

                    }
                )
            }
        }
    }
}
