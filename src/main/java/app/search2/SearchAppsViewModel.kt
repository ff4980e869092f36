package app.search2

import animation.PrefsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatcherFactory
import app.db.DbUtil
import app.db.DesktopStore2
import app.desktop.DesktopRepository
import app.desktop.item.AppGridItem
import app.desktop.item.SearchAppItem
import app.installedapps.AppsRepository
import app.installedapps.InstalledAppsRepository
import app.intent.IntentLauncher
import app.launcher.LaunchEventDto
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
     * Starts visible with 4 columns, no apps and empty search text until the flows emit.
     */
    val state = DesktopStore2(SearchAppsViewState(true, 4, emptyList(), ""), savedState)
    var recommendedItems: List<SearchAppItem> = emptyList()
    var allItems: List<SearchAppItem> = emptyList()

    init {
        viewModelScope.launch {
            // combine emits only after all three sources have emitted once. Mapper and collector
            // must both use kind 0. The cast requires an InstalledAppsRepository.
            combine(
                prefsRepository.iconShape.flowOn(dispatcherFactory.io),
                (appsRepository as InstalledAppsRepository).appListState,
                desktopRepository.recommendedApps,
                SearchAppsMapper(0)
            ).flowOn(dispatcherFactory.default).collect(SearchResultCollector(this@SearchAppsViewModel, 0))
        }
        viewModelScope.launch {
            desktopRepository.homeStyleConfig.collect(SearchResultCollector(this@SearchAppsViewModel, 1))
        }
    }

    suspend fun recordLaunch(launchEvent: LaunchEventDto) {
        // The source is passed by enum name, so renaming an AppSource constant changes the stored
        // value.
        desktopRepository.updateItemPage(launchEvent.packageName, launchEvent.source.name, launchEvent.rank)
    }

    suspend fun refreshDesktop() {
        withContext(desktopRepository.dispatcherFactory.io) { desktopRepository.refresh() }
    }

    suspend fun refreshSearch() { DbUtil.refresh(desktopRepository) }

    fun applyFilter() {
        val searchText = (state.tertiary.value as SearchAppsViewState).searchText
        // prefix matches come first, then the remaining items that contain the text
        val results = if (!searchText.isBlank()) {
            val startsWith = allItems.filter { it.key.startsWith(searchText, true) }
            // Leaving out prefix matches keeps each item in the list once.
            val contains = allItems.filter { !startsWith.contains(it) && it.key.contains(searchText, true) }
            startsWith + contains
        } else {
            recommendedItems
        }
        // Only one row is shown, so at most columnCount items.
        var apps: List<Any> = results.take((state.tertiary.value as SearchAppsViewState).columnCount)
        // A search with no match shows an empty row. Otherwise the row is padded: with 4 columns,
        // one match gives that match plus 3 AppGridItem.
        if (apps.isEmpty() && !searchText.isBlank()) {
            apps = emptyList()
        } else {
            // fill the row with empty cells up to the column count
            val padded = ArrayList(apps)
            while (padded.size < (state.tertiary.value as SearchAppsViewState).columnCount) { padded.add(AppGridItem) }
            apps = padded
        }
        state.updateState(ViewStateMapper(0, apps))
        state.updateState(StateReducer(12))
    }
}
