/*
 * Keeps the app search row in sync with installed apps, recommendations, icon shape and the home
 * column setting. Two coroutines started in init feed SearchResultCollector: one with the mapped
 * (all, recommended) pair from combine, one with the desktop grid style. Both paths end in
 * applyFilter, which rebuilds the visible row from allItems, recommendedItems and the current
 * state. The other suspend methods forward launches and reloads to DesktopRepository.
 */
package app.search2

import animation.PrefsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherFactory
import app.state.LiveDataStore
import app.desktop.DesktopRepository
import app.desktop.recommendedAppsLoadCoroutine
import app.installedapps.AppsRepository
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher.LaunchEventDto
import app.loader.loadDesktop
import app.widget.StateReducer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAppsViewModel(
    val appsRepository: AppsRepository,
    val desktopRepository: DesktopRepository,
    val contextNavigator: IntentLauncher,
    val prefsRepository: PrefsRepository,
    val dispatcherFactory: DispatcherFactory,
    savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Starts visible with 4 columns, no cells and empty search text, so the first applyFilter
     * shows recommendations padded to 4.
     */
    val state = LiveDataStore(SearchAppsViewState(true, 4, emptyList(), ""), savedState)
    var recommendedItems: List<SearchAppItem.App> = emptyList()
    var allItems: List<SearchAppItem.App> = emptyList()

    init {
        // flowOn moves only upstream work (icon shape reads to io, mapping to default); the
        // collector, and so applyFilter, runs in viewModelScope's context.
        viewModelScope.launch {
            combine(
                prefsRepository.iconShape.flowOn(dispatcherFactory.io),
                (appsRepository as InstalledAppsRepository).publicState,
                desktopRepository.homeDataState,
                SearchAppsMapper(0)
            ).flowOn(dispatcherFactory.default).collect(SearchResultCollector(this@SearchAppsViewModel, 0))
        }
        viewModelScope.launch {
            desktopRepository.desktopGridState.collect(SearchResultCollector(this@SearchAppsViewModel, 1))
        }
    }

    suspend fun recordLaunch(launchEvent: LaunchEventDto) {
        desktopRepository.saveLaunchEvent(launchEvent.packageName, launchEvent.source.name, launchEvent.rank)
    }

    suspend fun refreshDesktop() {
        withContext(desktopRepository.dispatcherFactory.io) { desktopRepository.loadDesktop() }
    }

    suspend fun refreshSearch() { desktopRepository.recommendedAppsLoadCoroutine(false) }

    fun applyFilter() {
        val searchText = (state.state.value as SearchAppsViewState).searchText
        // prefix matches come first, then the remaining items that contain the text
        val results = if (!searchText.isBlank()) {
            // Matching ignores case: with text "ma" and keys Maps, Gmail, Mail, startsWith gives
            // Maps and Mail, contains adds Gmail, so the order is Maps, Mail, Gmail.
            val startsWith = allItems.filter { it.key.startsWith(searchText, true) }
            val contains = allItems.filter { !startsWith.contains(it) && it.key.contains(searchText, true) }
            startsWith + contains
        } else {
            recommendedItems
        }
        var apps: List<Any> = results.take((state.state.value as SearchAppsViewState).columnCount)
        // Non-blank text with no match gives an empty row; any other result, including blank text
        // with no recommendations, is padded, so 3 results with 4 columns get one AppGridItem.
        if (apps.isEmpty() && !searchText.isBlank()) {
            apps = emptyList()
        } else {
            // fill the row with empty cells up to the column count
            val padded = ArrayList(apps)
            while (padded.size < (state.state.value as SearchAppsViewState).columnCount) { padded.add(AppGridItem) }
            apps = padded
        }
        state.updateState(ViewStateMapper(0, apps))
        state.updateState(StateReducer(12))
    }
}
