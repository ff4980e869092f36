/*
 * Stores the new search text through a SearchTextUpdater, then reruns applyFilter so results track
 * it.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope as JobScope
import app.search.SearchTextUpdater

class TextUpdateContinuation(val searchAppsViewModel: SearchAppsViewModel, val newText: String) : suspend (JobScope) -> Unit {

    override suspend fun invoke(scope: JobScope) {
        searchAppsViewModel.state.updateState(SearchTextUpdater(newText, 1))
        searchAppsViewModel.applyFilter()
    }

}
