/*
 * A NewsState that carries the mapped news list; equality and hash go by that list, so two states
 * holding equal lists compare equal.
 */
package app.news3

import news.NewsItem
import java.util.ArrayList

class Loaded(val news: ArrayList<NewsItem>) : NewsState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loaded) return false

        if (news != other.news) return false

        return true
    }

    override fun hashCode(): Int {
        return news.hashCode()
    }

    override fun toString(): String {
        return "Loaded(news=$news)"
    }


}
