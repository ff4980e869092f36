/*
 * Routes each flow emission into SearchAppsViewModel and re-runs applyFilter so the visible row
 * reflects it.
 */
package app.search2

import app.desktop.model.HomeStyleConfig
import kotlinx.coroutines.flow.FlowCollector

// kind 0 receives mapped search items, any other kind receives the home style config
class SearchResultCollector(private val viewModel: SearchAppsViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val (all, recommended) = value as Pair<List<SearchAppItem.App>, List<SearchAppItem.App>>
                viewModel.allItems = all
                viewModel.recommendedItems = recommended
                viewModel.applyFilter()
            }
            else -> {
                // A null config is ignored; otherwise the column count is written before
                // applyFilter, so truncation and padding use the new count.
                val config = value as HomeStyleConfig?
                if (config != null) {
                    viewModel.state.updateState(ViewStateUpdate(config, 0))
                    viewModel.applyFilter()
                }
            }
        }
    }
}
