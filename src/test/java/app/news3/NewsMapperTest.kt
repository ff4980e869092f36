/*
 * Checks that NewsMapper, applied to any prior state, turns trending or sports items into a Loaded
 * state of NewsItem sorted by publish time, newest first. Each test passes 1 with trending items
 * and 0 with sports items.
 */
package app.news3

import app.news2.TrendingNewsItem
import app.sports.news.SportsNewsItem
import news.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Test

class NewsMapperTest {
    // The incoming state is ignored; an empty list stands for whatever was shown before.
    private val Idle = Loaded(ArrayList())

    @Test
    fun trendingItemsLoadNewestFirst() {
        val items = listOf(
            TrendingNewsItem("Old", "https://n/old", false, "Wire", 10, null),
            TrendingNewsItem("New", "https://n/new", true, " Post ", 30, "https://img/new"),
            TrendingNewsItem("Mid", "https://n/mid", false, "Wire", 20, null),
        )

        val state = NewsMapper(items, 1)(Idle) as Loaded

        assertEquals(
            listOf(
                NewsItem(30, "New", "https://n/new", "Post", "https://img/new"),
                NewsItem(20, "Mid", "https://n/mid", "Wire", null),
                NewsItem(10, "Old", "https://n/old", "Wire", null),
            ),
            state.news,
        )
    }

    @Test
    fun sportsItemsLoadNewestFirst() {
        val items = listOf(
            SportsNewsItem(1, "Final", "https://s/1", "League", null),
            SportsNewsItem(5, "Draft", "https://s/5", "League", "https://img/5"),
        )

        // Publish times 5 and 1 come out as 5 then 1, and the thumbnail stays with its own item
        // after the reorder.
        val state = NewsMapper(items, 0)(Idle) as Loaded

        assertEquals(listOf(5L, 1L), state.news.map { it.publishEpoch })
        assertEquals("https://img/5", state.news[0].thumbnailUrl)
    }
}
