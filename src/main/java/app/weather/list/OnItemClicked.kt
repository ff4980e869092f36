/*
 * A serializable click event that carries the clicked news item.
 */
package app.weather.list

import app.news2.NewsItem as Item
import java.io.Serializable

data class OnItemClicked(val item: Item) : Serializable
