package searchsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.ui.section.SectionList
import app.gallery.ui.LambdaDispatcher
import app.gallery.ui.LambdaRunner
import com.yahoo.launcher.R
import searchsettings.events.OpenSetting

/**
 * The search screen's settings section: reads the settings this device can open on resume, filters them by the
 * search text, and lists the matches while there are any. A match opens its settings screen; the title reloads
 * the settings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SearchSettingsSection(searchText: String, onUserInteraction: () -> Unit) {
    val viewModel = hiltViewModel<SearchSettingsViewModel>()
    val state by viewModel.searchSettingsState.state.collectAsState()
    // As in the other sections, the effects come before the visibility return, so they run while it is hidden.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LambdaDispatcher(19, viewModel).invoke() }
    LaunchedEffect(searchText) { searchFilterCoroutine(viewModel, searchText) }
    if (!state.isVisible) {
        return
    }
    val items = state.matchingItems.map<_, @Composable ColumnScope.() -> Unit> { entry ->
        {
            Text(entry.title, Modifier.clickable {
                onUserInteraction()
                viewModel.handleEvent(OpenSetting(entry))
            })
        }
    }
    SectionList(stringResource(R.string.settings_title), LambdaRunner(7, onUserInteraction, viewModel) as () -> Unit, items, null)
}
