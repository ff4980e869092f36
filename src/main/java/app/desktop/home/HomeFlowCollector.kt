package app.desktop.home

import app.desktop.RecommendedResult
import app.desktop.model.HomeStyleConfig
import app.dragdrop.DragStartedEvent
import app.icon.IconShape
import app.installedapps.AppListState
import app.search2.SearchAppsMapper
import app.search2.ViewStateUpdate
import drawer.DrawerItemModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance serves one of the drawer's flows, picked by kind: 0 the (apps, icon shape,
 * recommended apps) triple of collectAppDrawerState, 1 the home style config of
 * collectGridChanges, 2 the drag-and-drop events of collectDragEvents. The value is cast to that
 * flow's element type, so pairing a kind with another flow throws ClassCastException.
 */
class HomeFlowCollector(private val viewModel: HomeViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val (apps, iconShape, recommended) = value as Triple<*, *, *>
                // Kind 1 maps to drawer items: (all installed apps, recommended apps).
                val (installed, top) = SearchAppsMapper(1)(
                    iconShape as IconShape, apps as AppListState, recommended as RecommendedResult
                )
                viewModel.dispatch { state ->
                    state.copy(installedApps = installed.filterIsInstance<DrawerItemModel>(), topApps = top.filterIsInstance<DrawerItemModel>())
                }
            }
            1 -> {
                // A null config is ignored and the column count stays as it was.
                val config = value as HomeStyleConfig?
                if (config != null) {
                    viewModel.dispatch { state -> ViewStateUpdate(config, 1)(state) as AppDrawerViewState }
                }
            }
            else -> {
                // A drag started from the drawer closes the item's context menu.
                if (value is DragStartedEvent) viewModel.hideMenu()
            }
        }
    }
}
