/*
 * Home-screen view model that holds the desktop's HomeViewState in a LiveDataStore built with the
 * SavedStateHandle. It turns UI events into state updates, analytics calls and coroutines. Every
 * state change goes through dispatch, which hands a reducer function to stateHolder.updateState.
 * Work that rewrites desktop data is created lazily and queued on jobChannel, on which
 * collectSource is launched in init. cancelActiveJob and the job field let a new request cancel a
 * running load first and pass that fact on. Context-menu callbacks from ContextMenuViewModel feed
 * the same dispatch path.
 */
package app.flow2

import android.appwidget.AppWidgetProviderInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.contextmenu.ContextMenuViewModel
import app.contextmenu.model.ContextMenuState
import app.contextmenu.model.ContextMenuStyle
import app.contextmenu.model.ContextMenuUiModel
import app.contextmenu.model.SimpleContextMenuItem
import app.state.LiveDataStore
import app.desktop.DesktopRepository
import app.desktop.home.homeContextMenuUpdate
import app.dragdrop.DesktopDragAndDropViewModel
import app.dragdrop.GridDragAndDropUiModel
import app.intent.IntentLauncher
import app.intent.MessageSender
import app.launcher.RemoveDesktopItemDto
import app.launcher2.LauncherDisplayInfo
import app.launcher3.DefaultLauncherPromptManager
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SearchScreen
import app.ui.model.GridResizeDelegate
import app.ui.model.OnResizeRequest
import app.widget3.AppWidgetHelper
import animation.PrefsRepository
import com.yahoo.launcher.R
import com.yahoo.launcher.data.common.error.ExpectedCancellationException
import app.widget.StateReducer as SharedReducer
import app.flow2.NoOpAction as StateReducer
import dispatchers.DispatcherFactory
import events.CloseWidgetsEvent
import events.DesktopEvent
import events.DropEvent
import events.EditModeExitedEvent
import events.LaunchItemEvent
import events.LoadDesktopEvent
import events.PolicyEvent
import events.ReloadEvent
import events.RemoveAppEvent
import events.RemoveItemEvent
import events.SearchFieldEvent
import event.SizeEvent
import app.desktop.updateDesktopGridPageDimensions
import kotlinx.coroutines.withContext
import extensions.cancelChannel
import extensions.logEventName
import extensions.logTap
import app.grid.GridItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger2
import app.contextmenu.EditItem as EditMenuAction
import app.contextmenu.OpenLauncherSettings as SettingsMenuAction
// The menu's Wallpapers entry: ContextMenuViewModel hands it to onPopupClosed, which asks for the
// home screenshot the wallpaper screen opens on.
import app.contextmenu.ClosePopup as WallpaperMenuAction
import app.weather.ReducerFunction as ItemReducer
import java.io.File

/**
 * GridResizeDelegate members that are not overridden here are forwarded to gridResizeDelegate.
 */
class DesktopViewModel(
    savedState: SavedStateHandle,
    val cacheDir: File,
    private val contextNavigator: IntentLauncher,
    val desktopRepository: DesktopRepository,
    val navigationConductor: ScreenEventBus,
    val widgetHelper: AppWidgetHelper,
    val dispatcherFactory: DispatcherFactory,
    shortcutHelper: LauncherDisplayInfo,
    val defaultLauncher: DefaultLauncherPromptManager,
    val prefsRepository: PrefsRepository,
    val gridDragAndDrop: DesktopDragAndDropViewModel,
    val analyticsDelegate: AnalyticsTracker,
    val gridResizeDelegate: GridResizeDelegate,
) : ContextMenuViewModel(contextNavigator, shortcutHelper, navigationConductor, analyticsDelegate),
    GridResizeDelegate by gridResizeDelegate {

    /**
     * Initial state has no drawer height, edit mode off, no sheet, dialog or removal, and an empty
     * desktop view. The desktop context menu is one group of three entries (edit, wallpapers,
     * settings) in DESKTOP style.
     */
    val stateHolder = LiveDataStore(
        HomeViewState(
            drawerHeight = 0f,
            inEditMode = false,
            resizeUiModel = null,
            desktopViewState = EmptyViewState,
            contextMenuState = ContextMenuState(),
            bottomSheetType = BottomSheetType.NONE,
            screenshotRequested = false,
            drawerCloseRequestToggle = false,
            defaultLauncherDialogState = null,
            removeItemDto = null,
            wallpaperStateHolder = null,
            desktopContextMenuModel = ContextMenuUiModel(
                itemGroups = listOf(
                    listOf(
                        SimpleContextMenuItem(
                            textRes = R.string.home_context_menu_edit,
                            iconRes = R.drawable.edit,
                            action = EditMenuAction
                        ),
                        SimpleContextMenuItem(
                            textRes = R.string.home_context_menu_wallpapers,
                            iconRes = R.drawable.wallpaper,
                            action = WallpaperMenuAction
                        ),
                        SimpleContextMenuItem(
                            textRes = R.string.home_context_menu_settings,
                            iconRes = R.drawable.settings,
                            action = SettingsMenuAction
                        ),
                    )
                ),
                style = ContextMenuStyle.DESKTOP
            ),
            gridDragAndDropUiModel = GridDragAndDropUiModel(),
        ),
        savedState,
    )

    /**
     * The buffer holds up to 100 queued jobs. launchDesktopJob uses trySend, so a job sent while
     * all 100 slots are taken is not queued and the caller gets null.
     */
    val jobChannel: Channel<Job> =
        Channel(100)

    /**
     * Latest desktop load job, set only by LoadDesktopEvent and read by cancelActiveJob. It is
     * null before the first load and also when that load could not be queued.
     */
    var job: Job? = null

    init {
        viewModelScope.launch {
            // launchDesktopJob creates its jobs with CoroutineStart.LAZY, and such jobs never
            // start by themselves. They rely on what collectSource does with them for as long as
            // viewModelScope lives.
            jobChannel.collectSource()
        }

        // Each startup task gets its own coroutine, so one that suspends for a long time does not
        // hold up the others.
        viewModelScope.launch { ResetPendingState(this@DesktopViewModel)() }
        viewModelScope.launch { StartupCollectionJob() }
        viewModelScope.launch { StateObserverJob() }
        viewModelScope.launch { ResultCollectionJob() }
        viewModelScope.launch { ChannelCollectionJob() }
        viewModelScope.launch(block = ObserveStateLambda(this@DesktopViewModel))
        viewModelScope.launch(block = CollectStateLambda(this@DesktopViewModel))
        viewModelScope.launch(block = ObserveStatusLambda(this@DesktopViewModel))
    }

    /**
     * Only the jobs channel is handled here; coroutines in viewModelScope are cancelled by the
     * ViewModel framework when the model is cleared.
     */
    override fun onCleared() {
        jobChannel.cancelChannel()
    }

    /**
     * The three logging overrides forward name and params unchanged to analyticsDelegate.
     */
    override fun logEvent(name: String, params: Map<String, Any?>) {
        analyticsDelegate.logEvent(name, params)
    }

    override fun logScreen(screenName: String, params: Map<String, Any?>) {
        analyticsDelegate.logScreen(screenName, params)
    }

    override fun logCustomEvent(name: String, params: Map<String, Any?>) {
        analyticsDelegate.logCustomEvent(name, params)
    }

    override fun onAppWidgetInfo(appWidgetId: Int, info: AppWidgetProviderInfo?) {
        // A null provider info is ignored; otherwise the widget is configured in a coroutine on
        // viewModelScope.
        info?.let {
            viewModelScope.launch { widgetHelper.configureWidget(it, appWidgetId) }
        }
    }

    override fun onPopupClosed() {
        // StateReducer is NoOpAction under an import alias, and the store invokes it with the
        // current HomeViewState.
        dispatch(StateReducer(2))
    }

    override fun onItemRemoved(removeItemDto: RemoveDesktopItemDto) {
        // Same reducer and argument as RemoveItemEvent, so both removal routes update state the
        // same way.
        dispatch(ItemReducer(26, removeItemDto))
    }

    override fun onRouteSelected(source: GridItem) {
        // The resize request is built with true as its second argument and handed to LoadItem in
        // its own coroutine.
        val inner = OnResizeRequest(source, true)
        viewModelScope.launch { LoadItem(this@DesktopViewModel, inner)() }
    }

    // Closes the menu unless the desktop is in edit mode.
    fun onDestinationHandled() {
        // Reads the current state snapshot. The order is reducer 3, then hideMenu from the base
        // class, then reducer 29 from the shared app.widget reducer.
        if (!stateHolder.state.value.inEditMode) {
            dispatch(StateReducer(3))
            hideMenu()
            dispatch(SharedReducer(29))
        }
    }

    override fun onEditRequested() {
        // Edit enters edit mode, then opens the widget sheet.
        onDestinationHandled()
        // Runs after onDestinationHandled, so outside edit mode the menu is already closed when
        // open_widgets is logged and reducer 0 runs.
        logEventName("open_widgets")
        dispatch(StateReducer(0))
    }

    // Cancels the current desktop data job; returns whether it was still running.
    fun cancelActiveJob(): Boolean {
        // A job counts as running only if it exists and is neither completed nor cancelled. For
        // example, a job that was already cancelled gives false even though job is non-null.
        val isJobRunning = job != null && (!job!!.isCompleted && !job!!.isCancelled)
        // ThrowableHandler.handleError maps this exception type to EXPECTED_CANCELLATION rather
        // than UNKNOWN. The job field is left set after cancelling.
        job?.cancel(ExpectedCancellationException("Desktop Data is about to be updated."))
        return isJobRunning
    }


    override fun updateState(newState: ContextMenuState) {
        // homeContextMenuUpdate wraps the new menu state in a reducer, so it takes the same store
        // path as every other change.
        dispatch(homeContextMenuUpdate(newState))
    }

    fun onEvent(event: DesktopEvent) {

        when (event) {
            is LaunchItemEvent -> {
                viewModelScope.launch {
                    // The preset action runs in a coroutine while the message is sent right away,
                    // so the send does not wait for it.
                    ApplyPresetAction(this@DesktopViewModel, event.item)()
                }
                MessageSender.sendMessage(contextNavigator, event.item.packageName)
            }

            is RemoveItemEvent -> {
                dispatch(ItemReducer(26, event.removeItemDto))
            }

            is RemoveAppEvent -> {
                logCustomEvent("remove_app", mapOf("value" to event.item.packageName))
                // This must come before launchDesktopJob: it requests cancellation of any running
                // load, and its result tells ScheduleUpdate whether one was interrupted.
                val isJobRunning = cancelActiveJob()
                launchDesktopJob("REMOVE_DESKTOP_ITEM") {
                    ScheduleUpdate(this@DesktopViewModel, event.item, isJobRunning)()
                }

                // For an item with a widget id, the widget is also deleted, in a separate
                // coroutine outside the jobs queue, after converting the id with toInt.
                event.item.widgetId?.let {
                    val id = it.toInt()
                    viewModelScope.launch { deleteWidget(id) }
                }
                // Reducer 6, the same one ReloadEvent uses, is dispatched without waiting for the
                // queued removal job.
                dispatch(StateReducer(6))
            }

            ReloadEvent -> {
                dispatch(StateReducer(6))
            }

            CloseWidgetsEvent -> {
                // Acts only while the widget sheet is open; with any other sheet type, or none,
                // the event does nothing.
                if (stateHolder.state.value.bottomSheetType == BottomSheetType.WIDGET) {
                    logEventName("close_widgets")
                    dispatch(StateReducer(5))
                }
            }

            is PolicyEvent -> {
                viewModelScope.launch { defaultLauncher.handleAction(event.action) }
            }

            SearchFieldEvent -> {
                logTap("SearchField")
                // Navigation goes through the event bus; no state is dispatched.
                navigationConductor.sendEvent(SearchScreen.INSTANCE)
            }

            is EditModeExitedEvent -> {
                logEventName("edit_mode_exited")
                // Launched before the pending-drop check, so it runs whether or not edit mode is
                // kept.
                viewModelScope.launch { onEditModeExitedCoroutine(this@DesktopViewModel) }
                val pendingItem =
                    stateHolder.state.value.gridDragAndDropUiModel.pendingDropItem
                // A pending drop item keeps edit mode: reducer 4 and the page trim are both
                // skipped, and only a debug line is logged.
                if (stateHolder.state.value.gridDragAndDropUiModel.pendingDropItem == null) {
                    dispatch(StateReducer(4))
                    if (event.desktopId != null) {
                        val isJobRunning = cancelActiveJob()
                        val desktopId = event.desktopId!!.toLong()
                        // Same cancel-then-queue order as removal: cancellation of a running load
                        // is requested before the trim is queued, and trimEmptyPages learns
                        // whether one was interrupted.
                        launchDesktopJob("TRIM_EMPTY_PAGES") {
                            trimEmptyPages(this@DesktopViewModel, desktopId, isJobRunning)
                        }
                    } else {
                        Logger2.logger.warn("OnEditModeExited with NULL desktopId. Cannot trim empty pages.")
                    }
                } else {
                    Logger2.logger.debug("Keeping edit mode because there is a pendingDropItem $pendingItem")
                }
            }

            is DropEvent -> {
                viewModelScope.launch {
                    // Drop handling is delegated to the drag-and-drop view model with the event's
                    // payload and positions.
                    gridDragAndDrop.onDropped(event.payload, event.positions)
                }
            }

            is SizeEvent -> {
                // Queued behind a running load; a new size reloads the desktop with it.
                launchDesktopJob("UPDATE_DESKTOP_GRID_PAGE_DIMENS") {
                    // Inside the queued job, the repository update is moved to the IO dispatcher.
                    withContext(dispatcherFactory.io) {
                        desktopRepository.updateDesktopGridPageDimensions(event.pageDimensions, event.updated)
                    }
                }
            }

            is LoadDesktopEvent -> {
                // Reducer 1 runs on every load event, even when no new job is started.
                dispatch(StateReducer(1))
                // A new load is queued only when none is live. A second LoadDesktopEvent while the
                // first job is active only dispatches reducer 1 again. A queued LAZY job that has
                // not started is neither completed nor cancelled, so it also blocks a new one.
                if (job == null || job!!.isCompleted || job!!.isCancelled) {
                    val currentJob = launchDesktopJob("LOAD_ACTIVE_DESKTOP_AND_GRID_DATA") {
                        refreshSuspendLambda(this@DesktopViewModel)
                    }
                    // If queueing failed, job becomes null, so the next LoadDesktopEvent tries
                    // again.
                    job = currentJob
                }
            }
        }
    }

    // Queues a lazily started job on the jobs channel; returns null if it could not be queued.
    fun launchDesktopJob(name: String, block: suspend CoroutineScope.() -> Unit): Job? {
        // A LAZY coroutine does nothing until it is started or joined; creating it in
        // viewModelScope ties it to the view model's lifetime.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY, block = block)
        // trySend does not suspend; it fails when the 100-slot buffer is full or the channel is
        // closed.
        val sendResult = jobChannel.trySend(job)
        return if (sendResult.isFailure) {
            // The exception is taken from the result only when the channel is closed; a full
            // buffer is logged with a null error.
            val closed = sendResult.isClosed
            val error = if (closed) sendResult.exceptionOrNull() else null

            Logger2.logger.error(
                error,
                "Sending $name job to ActiveDesktopDataJobsChannel failed. Is closed: $closed. Is isFailure: ${sendResult.isFailure}"
            )
            null
        } else {
            job
        }
    }

    /**
     * Every state change in this class funnels through here: the function receives a
     * HomeViewState, and LiveDataStore.updateState handles its result.
     */
    fun dispatch(function: (HomeViewState) -> Any?) {
        stateHolder.updateState(function)
    }

    companion object {
        /** Ends a drag that placed nothing: the drag state, with its pending drop, is cleared. */
        fun cancelInteraction(viewModel: DesktopViewModel) {
            // Writes straight to the drag-and-drop view model's mutableState, bypassing dispatch
            // and stateHolder.
            viewModel.gridDragAndDrop.mutableState.value = GridDragAndDropUiModel()
        }
    }
}
