/*
 * Runs debounced gossip searches for the current query and publishes a list headed by the query
 * itself. Each restartSearch cancels the previous job, waits 200 ms, then collects the network
 * results into gossips; publishResults rebuilds the items from query and the latest gossips, so
 * callers set query first.
 */
package meltavex

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anim.MeltaVexRequest
import app.gossip.GossipRepository
import app.gossip.model.SearchGossipItem
import app.lifecycle.LifecycleRegister
import app.network.searchGossips
import app.search2.ViewStateMapper
import app.state.LiveDataStore
import app.ui.createDefaultMessageEntry
import com.yahoo.launcher.data.common.error.ExpectedCancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionChecker
import search.web.ReferralManager

class MeltaVexViewModel(
    val gossipRepository: GossipRepository,
    val referralManager: ReferralManager,
    val permissionChecker: PermissionChecker,
    val locationHelper: LifecycleRegister,
    savedState: SavedStateHandle,
) : ViewModel() {
    private var searchJob: Job? = null
    val state = LiveDataStore(
        initialViewState = SearchGossipViewState(items = emptyList(), isVisible = false),
        savedStateHandle = savedState,
    )
    var gossips = emptyList<SearchGossipItem>()
    var query = ""
    var location = null as Location?

    fun restartSearch() {
        // Cancelling here means only the last of quickly repeated calls outlives the 200 ms wait
        // and reaches the network.
        searchJob?.cancel(ExpectedCancellationException("New search is about to be done."))
        searchJob = viewModelScope.launch {
            delay(200)
            val searchRequest = MeltaVexRequest(query, gossipRepository, location, null)
            gossipRepository.networkDataSource.searchGossips(searchRequest).createDefaultMessageEntry(
                "Error loading gossips",
            ).collect { gossips0 ->
                gossips = gossips0
                // Republishing per emission keeps the query row on top of each new result set.
                publishResults()
            }
        }
    }

    fun publishResults() {
        // For example, query "ab" with three gossips yields four items; a blank query yields none,
        // whatever gossips holds.
        val items = if (query.isBlank()) {
            emptyList()
        } else {
            // The query itself comes first, followed by the loaded gossips.
            listOf(SearchGossipItem(query, null, null, null, null)) + gossips
        }
        // The section shows while it has items.
        state.updateState(ViewStateMapper(2, items))
    }
}
