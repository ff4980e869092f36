package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.analytics.AnalyticsLogger
import app.core.flow.CallbackRouter
import app.ui.ComposeSupport

/**
 * The about screen: each resume reports it, and it lists the view model's rows by title; a row's
 * tap goes to the about row callback (route 16), which tracks it and opens the row's link.
 */
@Composable
fun AboutScreen(viewModel: SettingsViewModel) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { AnalyticsLogger.logScreen(viewModel, "About") }
    val state by viewModel.state.state.collectAsState()
    val onItemClicked = remember(viewModel) { CallbackRouter(16, viewModel) }
    Column {
        for (item in state.items) {
            AboutItemRow(item) { onItemClicked(it) }
        }
    }
}

/** One about row: the item's title, whose tap hands the item to [onClick] (ComposeSupport.AboutItemRow). */
@Composable
fun AboutItemRow(item: AboutItemViewModel, onClick: (AboutItemViewModel) -> Unit) =
    ComposeSupport.AboutItemRow(item, onClick, currentComposer, 0)
