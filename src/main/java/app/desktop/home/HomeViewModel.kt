/*
 * Drives the home screen from one AppDrawerViewState held in state2, which every update reaches
 * through dispatch or updateState. Construction starts coroutines that feed this state from the
 * apps repository, the desktop repository and the drag-and-drop manager. Home data joins the
 * installed apps with the loaded desktop items into a canvas list. Each new model then has its
 * items replaced by a row padded to the drawer column count. Clicks and onboarding events come in
 * through handleEvent.
 */
package app.desktop.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.appwidget.AppWidgetProviderInfo
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import animation.PrefsRepository
import app.contextmenu.ContextMenuViewModel
import app.contextmenu.model.ContextMenuState
import app.model.GridItem
import app.desktop.DesktopRepository
import app.dragdrop.DesktopDragAndDropViewModel
import app.state.LiveDataStore
import app.installedapps.AppsRepository
import app.intent.IntentLauncher
import app.intent.MessageSender
import app.launcher2.LauncherDisplayInfo
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SearchScreen
import dispatchers.DispatcherFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val contextNavigator: IntentLauncher,
    internal val appsRepository: AppsRepository,
    internal val desktopRepository: DesktopRepository,
    shortcutHelper: LauncherDisplayInfo,
    private val navigationConductor: ScreenEventBus,
    savedState: SavedStateHandle,
    internal val gridDragAndDropManager: DesktopDragAndDropViewModel,
    internal val prefsRepository: PrefsRepository,
    internal val dispatcherFactory: DispatcherFactory,
    analyticsDelegate: AnalyticsTracker,
    ) : ContextMenuViewModel(
        contextNavigator = contextNavigator,
        shortcutHelper = shortcutHelper,
        navigationConductor = navigationConductor,
        analyticsDelegate = analyticsDelegate
    ), AnalyticsTracker by analyticsDelegate {
    /**
     * Full item list from the last home data emission, kept for padItems; it is written on the io
     * dispatcher.
     */
    private var items: List<GridItem> = emptyList()
    internal val state2 =
        LiveDataStore(
            initialViewState = AppDrawerViewState(),
            savedStateHandle = savedState
        )

    init {
        // Each launch returns at once, so the collectors run side by side and their updates to
        // state2 can arrive in any order.
        viewModelScope.launch { collectAppsInfo() }
        viewModelScope.launch { collectHomeData() }
        viewModelScope.launch { collectDesktopState() }
        // The drawer's own lists, column count and drag events.
        viewModelScope.launch { collectAppDrawerState() }
        viewModelScope.launch { collectGridChanges() }
        viewModelScope.launch { collectDragEvents() }
    }

    /** Reloads the installed and recommended apps the drawer lists. */
    fun refreshApps() {
        viewModelScope.launch { loadDrawerApps() }
    }

    /**
     * Starts its own nested coroutine, so the launch in init ends at once; every DesktopState the
     * drag-and-drop manager emits replaces gridDragAndDropUiModel.
     */
    private fun HomeViewModel.collectDesktopState() {
        // Сбор DesktopState из контроллера
        viewModelScope.launch {
            gridDragAndDropManager.state.collect { desktopState ->
                dispatch { state ->
                    state.copy(gridDragAndDropUiModel = desktopState)
                }
            }
        }
    }

    private fun collectAppsInfo() {
        // Собираем данные приложений
        viewModelScope.launch(dispatcherFactory.io) {
            appsRepository.publicState.collect { info ->
                state2.updateState { state ->
                    state.copy(
                        apps = info.appInfos,
                    )
                }
            }
        }
    }

    private fun collectHomeData() {
        viewModelScope.launch {
            // Emits once both flows have a value, then again whenever either one changes, so a new
            // app list or new desktop data rebuilds the model.
            combine(
                appsRepository.publicState,
                desktopRepository.homeDataState
            ) { apps, loadedItems ->
                val canvasList = loadedItems.asCanvasItemsList(apps.appInfos)

                // Side effect inside the transform: the full list is saved for padItems, while the
                // model itself carries the canvas list.
                items = loadedItems.asItemsList(apps.appInfos)
                val home = HomeUiModel(
                    userName = "sdf",
                    appDrawerColumnCount = state2.state.value.appDrawerColumnCount,
                    items = canvasList
                )
                home
            }.flowOn(dispatcherFactory.io)
                .collect { homeUiModel ->
                    dispatch { state ->
                        state.copy(
                            homeUiModel = homeUiModel
                        )
                    }
                    // The model is stored now, so the padded row can replace its items.
                    padItems()
                }
        }
    }

    // Trims the items to the column count and fills the remaining cells with empty items
    private fun padItems() {
        // With 4 columns and 6 items, the first 4 are kept. With 4 columns and 2 items, 2
        // GridItem.EMPTY entries are added to reach 4. A count of 0 gives an empty row.
        val newItems = items.take(state2.state.value.appDrawerColumnCount).toMutableList()

        while (newItems.size < state2.state.value.appDrawerColumnCount) {
            newItems.add(GridItem.EMPTY)
        }
        // If no home model is stored yet, homeUiModel stays null and the padded row is dropped.
        dispatch { state ->
            state.copy(
                homeUiModel = state.homeUiModel?.copy(
                    items = newItems
                )
            )
        }
    }

    fun handleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.AppClickHandler -> {
                viewModelScope.launch {
                    // The message below is sent without waiting for saveLaunchEvent to finish.
                    saveLaunchEvent(event.launch)
                }
                // Runs on the caller's thread right after the launch and passes the clicked
                // package name.
                MessageSender.sendMessage(contextNavigator, event.launch.packageName)
            }

            is HomeEvent.OnboardingEvent -> {
                AnalyticsLogger.logScreen(this, "SearchField")
                navigationConductor.sendEvent(SearchScreen.INSTANCE)
            }
        }
    }

    internal fun dispatch(function: (AppDrawerViewState) -> AppDrawerViewState) {
        state2.updateState(function)
    }

    override fun updateState(newState: ContextMenuState) {
        // Context menu changes from the base class are stored in the same drawer state as all
        // other updates.
        dispatch { it.copy(contextMenuState = newState) }
    }

    //not use in home screen
    override fun onRouteSelected(resizeSource: app.grid.GridItem) {}

    //not use in home screen
    override fun onAppWidgetInfo(removeWidgetId: Int, info: AppWidgetProviderInfo?) {}
}
