package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.compose.search.PermissionList
import app.compose.search.SearchBar
import app.ui.layout.render
import app.ui.util.externalSearchSection
import app.weather.ReducerFunction
import searchsettings.SearchSettingsSection

/**
 * The search route's screen for its view model: the search field's text goes to every section, each over its
 * own view model: the matching apps (the recommended ones while the text is empty), the contacts with their
 * permission card, the settings, the suggestions (whose title opens the web search for the text) and, while
 * the text is empty, the trending searches. The stand-in toolkit has no text input: the field's text is the
 * view model's searchText.
 */
@Composable
internal fun SearchScreen(viewModel: SearchEventSink) {
    val searchText by viewModel.searchText
    val onUserInteraction = {}
    Column {
        SearchBar(searchText, onUserInteraction)
        PermissionList(searchText, onUserInteraction)
        SearchSettingsSection(searchText, onUserInteraction)
        externalSearchSection(searchText, onUserInteraction, { ReducerFunction(12, viewModel).invoke(searchText) }, currentComposer, 0)
        render(searchText, onUserInteraction, currentComposer, 0)
    }
}
