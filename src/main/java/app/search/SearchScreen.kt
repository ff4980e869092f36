package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.layout.render

/**
 * The search route's screen for its view model. Of the search screen's sections only the trending searches
 * (ComposeLayout.render, shown while no text is typed) are in the tree; the stand-in toolkit has no text field,
 * so the text stays empty. A submitted query reaches the sink through LambdaDispatch kind 6.
 */
@Composable
internal fun SearchScreen(viewModel: SearchEventSink) {
    render("", {}, currentComposer, 0)
}
