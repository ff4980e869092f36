@file:JvmName("ComposeLayout")

package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.gallery.ui.LambdaDispatcher
import app.search2.EventRunnable
import search.QueryUpdateAction
import search.SearchViewModel

/**
 * The search screen's trending section, in the compiled form its restart lambda calls: reloads the trending
 * searches on resume, hands the search text on to the view model, and lists the trending keywords while the
 * state shows them (no text typed). A tap runs onUserInteraction, then opens the keyword's search.
 */
fun render(searchText: String, onUserInteraction: () -> Unit, composer: Q.o, changed: Int) =
    TrendingSection(searchText, onUserInteraction)

@Composable
private fun TrendingSection(searchText: String, onUserInteraction: () -> Unit) {
    val viewModel = hiltViewModel<SearchViewModel>()
    val state by viewModel.state.state.collectAsState()
    // As in the other sections, the effects come before the visibility return, so they run while it is hidden.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LambdaDispatcher(22, viewModel).invoke() }
    LaunchedEffect(searchText) { QueryUpdateAction(searchText, viewModel)() }
    if (!state.isVisible) {
        return
    }
    Column {
        for (item in state.trendingItems) {
            Text(item.keyword, Modifier.clickable { EventRunnable(onUserInteraction, viewModel, item, 3).invoke() })
        }
    }
}
