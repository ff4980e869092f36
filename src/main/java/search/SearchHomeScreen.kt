package search

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.search.SearchScreen

/**
 * The search home screen is the search route's screen, app.search.SearchScreen, over the route's view model;
 * its trending section asks the same view model owner for [viewModel].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SearchHomeScreen(viewModel: SearchViewModel) = SearchScreen(hiltViewModel())
