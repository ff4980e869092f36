package app.gallery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.analytics.AnalyticsTracker
import app.db.DesktopStore2
import app.desktop.DesktopRepository
import app.dispatchers.DispatcherFactory
import app.dragdrop.DesktopDragAndDropViewModel
import app.dragdrop.GridDragAndDropUiModel
import app.gallery.mapper.WidgetDrawerUiMapper
import app.widget.state.WidgetRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Analytics calls are forwarded unchanged to analyticsDelegate.
 */
public class WidgetDrawerViewModel(
    savedState: SavedStateHandle,
    private val desktopRepository: DesktopRepository,
    public val widgetsRepository: WidgetRepository,
    private val widgetDrawerUiMapper: WidgetDrawerUiMapper,
    private val gridDragAndDropManager: DesktopDragAndDropViewModel,
    public val dispatcherFactory: DispatcherFactory,
    private val prefsRepository: PrefsRepository,
    private val analyticsDelegate: AnalyticsTracker,
) : ViewModel(), AnalyticsTracker {
    public lateinit var coroutineScope: u8.B_2
    /**
     * Starts with empty search text, no groups and a default drag model; savedState goes to the
     * store.
     */
    public val store: DesktopStore2<WidgetDrawerViewState, WidgetDrawerViewState> =
        DesktopStore2(
            WidgetDrawerViewState(
                searchText = "",
                groups = emptyList(),
                gridDragAndDropUiModel = GridDragAndDropUiModel()
            ),
            savedState
        )

    init {
        // Each flow gets its own coroutine because collect suspends while its flow stays active.
        // In one coroutine, the second collection would never start. Both stop when viewModelScope
        // is cancelled.
        viewModelScope.launch {
            widgetsRepository.widgetGroups.collect(object : FlowCollector<List<GroupedWidgets>> {
                override suspend fun emit(value: List<GroupedWidgets>) {
                    // Copying changes only groups, so search text and the drag model are kept.
                    store.update {
                        it.copy(groups = value)
                    }
                }
            })
        }

        viewModelScope.launch {
            gridDragAndDropManager.state.collect(object : FlowCollector<GridDragAndDropUiModel> {
                override suspend fun emit(value: GridDragAndDropUiModel) {
                    // Copying changes only the drag model, so search text and groups are kept.
                    store.update {
                        it.copy(gridDragAndDropUiModel = value)
                    }
                }
            })
        }
    }

    override fun trackEvent(name: String, params: Map<String, Any>) {
        analyticsDelegate.trackEvent(name, params)
    }

    override fun trackScreen(screenName: String, params: Map<String, Any>) {
        analyticsDelegate.trackScreen(screenName, params)
    }

    override fun trackUserProperty(name: String, params: Map<String, Any>) {
        analyticsDelegate.trackUserProperty(name, params)
    }
}
