package app.compose.results

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.results.model.AppResult
import app.compose.results.model.EmptyResult
import app.compose.results.model.ResultItem
import app.icon.IconShape
import app.installedapps.AppsRepository
import app.intent.IntentLauncher
import app.state.LiveDataStore
import kotlinx.coroutines.launch
import java.io.Serializable

/** The search bar's row: shown once a query is typed; spacing in dp between the slots. */
data class ResultsState(
    val visible: Boolean = false,
    val spacing: Float = 4f,
    val items: List<ResultItem> = emptyList(),
    val iconStyle: IconShape = IconShape.platformDefault(),
) : Serializable

/** Backs the search bar's row of the installed apps that best match the query. */
class ResultsViewModel(
    savedState: SavedStateHandle,
    private val appsRepository: AppsRepository,
    private val intentLauncher: IntentLauncher,
) : ViewModel() {

    val store = LiveDataStore(ResultsState(), savedState)

    private var query = ""

    /** Installed apps may have changed while the screen was away. */
    fun onResume() {
        viewModelScope.launch {
            appsRepository.loadApps(false)
            filter()
        }
    }

    fun search(text: String) {
        query = text.trim()
        filter()
    }

    fun onResultClick(result: AppResult) = intentLauncher.launchApp(result.packageName) {}

    /** Apps whose name starts with the query first, then those that hold it; empty slots fill the row. */
    private fun filter() {
        val apps = if (query.isEmpty()) emptyList() else appsRepository.publicState.value.appInfos
            .filter { it.appName.contains(query, ignoreCase = true) }
            .sortedBy { !it.appName.startsWith(query, ignoreCase = true) }
            .take(SLOTS)
            .map { AppResult(it.packageName, it.appName, it.icon) }
        store.updateState { it.copy(visible = query.isNotEmpty(), items = apps + List(SLOTS - apps.size) { EmptyResult }) }
    }

    companion object {
        const val SLOTS = 4
    }
}
