package app.compose.results.model

import java.io.Serializable

/** One slot of the search bar's row of top results. */
sealed interface ResultItem : Serializable

/** An installed app whose name matches the query; its icon is not saved with the state. */
data class AppResult(val packageName: String, val label: String, @Transient val icon: Any? = null) : ResultItem

/** A slot with no match; a placeholder keeps the row's layout. */
object EmptyResult : ResultItem {
    private fun readResolve(): Any = EmptyResult
}
