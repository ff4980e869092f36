package app.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.gossip.model.SearchGossipItem
import app.ui.util.searchResultItem

/** A live suggestion's row (the search section's result row); a tap runs [onClick]. */
@Composable
fun SuggestionRow(item: SearchGossipItem, onClick: () -> Unit) =
    ItemScope.searchResultItem(item, onClick, currentComposer, 0)

private object ItemScope : z.y_2
