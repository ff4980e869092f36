package app.gallery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.desktop.DesktopRepository
import dispatchers.DispatcherFactory
import app.dragdrop.DesktopDragAndDropViewModel
import app.dragdrop.GridDragAndDropUiModel
import app.gallery.mapper.WidgetDrawerUiMapper
import app.state.LiveDataStore
import app.widgets.ui.WidgetGroupUiModel
import app.widget.state.WidgetRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Analytics calls are forwarded unchanged to analyticsDelegate.
 */
public class WidgetDrawerViewModel(
    savedState: SavedStateHandle,
    internal val desktopRepository: DesktopRepository,
    public val widgetsRepository: WidgetRepository,
    private val widgetDrawerUiMapper: WidgetDrawerUiMapper,
    private val gridDragAndDropManager: DesktopDragAndDropViewModel,
    public val dispatcherFactory: DispatcherFactory,
    internal val prefsRepository: PrefsRepository,
    private val analyticsDelegate: AnalyticsTracker,
) : ViewModel(), AnalyticsTracker {
    public lateinit var coroutineScope: u8.B_2
    /** The reload started when the drawer opens; a new one starts only once it has finished. */
    public var job: kotlinx.coroutines.Job? = null
    /**
     * Starts with empty search text, no groups and a default drag model; savedState goes to the
     * store.
     */
    public val store: LiveDataStore<WidgetDrawerViewState> =
        LiveDataStore(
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
            // The groups are rebuilt from the repository's widgets, the icon shape and the home grid;
            // each group keeps the expanded state it had.
            WidgetLoadCollector(this@WidgetDrawerViewModel).collect(this)
        }

        viewModelScope.launch {
            gridDragAndDropManager.state.collect(object : FlowCollector<GridDragAndDropUiModel> {
                override suspend fun emit(value: GridDragAndDropUiModel) {
                    // Copying changes only the drag model, so search text and groups are kept.
                    store.updateState {
                        it.copy(gridDragAndDropUiModel = value)
                    }
                }
            })
        }
    }

    /** The view state under the name the drawer's collectors update it by. */
    public val viewState: LiveDataStore<WidgetDrawerViewState> get() = store

    private val scrollToTopEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the drawer's list should go back to its first item (each time the drawer closes). */
    public val scrollToTop: SharedFlow<Unit> = scrollToTopEvents

    /** Reloads the widgets from the system, ignoring the repository's recent load. */
    public fun refresh() {
        viewModelScope.launch { refreshWidgets() }
    }

    /**
     * An opened drawer is reported as the WidgetDrawer screen (as LambdaDispatcher kind 1 reports it); a closed
     * one starts from the top, with every group collapsed, when it is opened again.
     */
    public fun onDrawerOpenChanged(isOpen: Boolean) {
        if (isOpen) {
            AnalyticsLogger.logScreen(this, "WidgetDrawer")
        } else {
            scrollToTopEvents.tryEmit(Unit)
            store.updateState { state -> state.copy(groups = state.groups.map { it.copy(isExpanded = false) }) }
        }
    }

    /** Expands or collapses [group]. */
    public fun toggleGroup(group: WidgetGroupUiModel) {
        store.updateState { state ->
            state.copy(groups = state.groups.map { if (it.packageName == group.packageName) it.copy(isExpanded = !it.isExpanded) else it })
        }
    }

    /** A click on a group's header: it expands or collapses. */
    public fun onGroupClick(group: WidgetGroupUiModel) {
        toggleGroup(group)
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
        analyticsDelegate.trackEvent(name, params)
    }

    override fun trackScreenView(screenName: String, params: Map<String, String>) {
        analyticsDelegate.trackScreenView(screenName, params)
    }

    override fun trackElementTap(name: String, params: Map<String, String>) {
        analyticsDelegate.trackElementTap(name, params)
    }
}
