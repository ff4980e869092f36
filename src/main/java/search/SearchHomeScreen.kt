package search

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The search home screen: it starts loading the trending searches into the view model's state, and
 * lists their keywords while the state shows them (the query is empty).
 */
@Composable
internal fun SearchHomeScreen(viewModel: SearchViewModel) {
    LaunchedEffect(viewModel) { TrendingLoader(viewModel)() }
    val state by viewModel.state.state.collectAsState()
    if (state.isVisible) {
        Column {
            for (trending in state.trendingItems) {
                Text(trending.keyword)
            }
        }
    }
}
