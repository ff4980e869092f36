/*
 * Holds the settings-search state and turns search events into actions. OpenSearchSettings and
 * OpenSetting each launch a new-task activity from the IntentLauncher's activity context, and
 * ReloadSettings is handed to LambdaDispatcher. The state store starts as an empty, hidden view
 * state backed by the SavedStateHandle. currentState holds the entries that searchFilterCoroutine
 * filters.
 */
package searchsettings

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.gallery.ui.LambdaDispatcher
import app.state.LiveDataStore
import app.events.SearchEvent
import app.intent.IntentLauncher
import app.resources.ResourceProvider
import app.settings.search.event.ReloadSettings
import searchsettings.events.OpenSearchSettings
import searchsettings.events.OpenSetting

public class SearchSettingsViewModel(
    private val contextNavigator: IntentLauncher,
    val stringProvider: ResourceProvider,
    savedState: SavedStateHandle
) : ViewModel() {

    public val searchSettingsState: LiveDataStore<SearchSettingsViewState> =
        LiveDataStore(SearchSettingsViewState(listOf(), false), savedState)


    public fun handleEvent(event: SearchEvent): Unit {
        when (event) {
            is OpenSearchSettings -> {
                val action = "android.search.action.SEARCH_SETTINGS"
                val intent = Intent(action)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not
                // an Activity.
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                contextNavigator.activityContext.startActivity(intent)
            }

            // The rows this device's SDK can open, with their title and summary text for matching.
            is ReloadSettings -> LambdaDispatcher(19, this).invoke()

            is OpenSetting -> {
                // The entry's action becomes the intent action, so if no activity handles it,
                // startActivity throws ActivityNotFoundException.
                val action = event.entry.action
                val intent = Intent(action)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                contextNavigator.activityContext.startActivity(intent)
            }
        }
    }
    /**
     * This starts as an empty list; searchFilterCoroutine casts it to Iterable<SettingsEntry>, so
     * any replacement must stay iterable.
     */
    public var currentState: Any? = emptyList<Any>()
}
