/*
 * Receives values from DesktopViewModel flows and turns each into view model work, and the integer
 * kind decides how the value is read. Kind 0 takes a nullable launcher prompt, 1 a wallpaper
 * image, 2 a drag-and-drop UI state, 3 drag-and-drop events, 4 a desktop view state, 5 a resize
 * side effect, and any other kind a resize grid state. Plain values are wrapped in a reducer and
 * dispatched. Drops, moves and confirmed resizes instead cancel the active desktop job and start a
 * named replacement job, passing along whether one was cancelled. Loaded desktop states also clear
 * the pending drop and update the resize delegate before being dispatched.
 */
package app.flow2

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.launcherprompt.PromptAction as DefaultLauncherPrompt
import app.dragdrop.AddAppToDesktop
import app.dragdrop.AddWidgetToDesktop
import app.dragdrop.CancelDragAndDrop
import app.dragdrop.DragAndDropAction
import app.dragdrop.GridDragAndDropUiModel
import app.dragdrop.MoveDesktopItem
import app.gallery.ui.ViewStateCopier
// A resize begins with a haptic; the drag that the same long press started is dropped then.
import app.ui.model.DesktopSideEffect.PerformHaptic as CancelResize
import app.dragdrop.DragStartedEvent
import app.ui.model.UpdateDesktopItem as ConfirmResize
import app.ui.model.DesktopSideEffect as ResizeAction
import app.ui.model.ResizeGridState as ResizeState
import app.ui.model.ActiveResize as Resizing
import app.wallpaper2.ImageBase
import app.weather.ReducerFunction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One instance serves one kind for its whole life, and each collection job shown builds a new
 * instance.
 */
class EventCollector(
    private val viewModel: DesktopViewModel,
    private val _kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (_kind) {
            0 -> {
                val y = value as DefaultLauncherPrompt?
                if (y != null) {
                    // The event is logged only for a non-null prompt, but the dispatch below runs
                    // either way, so reducer 27 also receives null.
                    AnalyticsLogger.logEvent(
                        viewModel,
                        "set_yahoo_as_default_dialog_shown",
                    )
                }
                viewModel.dispatch(
                    ReducerFunction(
                        27,
                        y,
                    ),
                )
            }

            1 -> {
                val newImages = value as ImageBase
                // Every emission is dispatched with reducer 28, with no filtering of repeated
                // images.
                viewModel.dispatch(
                    ReducerFunction(
                        28,
                        newImages,
                    ),
                )
            }

            2 -> {
                val it = value as GridDragAndDropUiModel
                viewModel.dispatch(
                    ViewStateCopier(
                        it,
                        2,
                    ),
                )
            }

            3 -> {
                when (val event = value as DragAndDropAction) {
                    is AddAppToDesktop -> {
                        val pkg = event.packageName
                        // cancelActiveJob runs before launchDesktopJob so that the named job
                        // starts without the previous one still running. Its result is handed to
                        // the new coroutine as isActiveJobReplaced.
                        val isActiveJobReplaced = viewModel.cancelActiveJob()
                        val newPosition = event.newPosition
                        val newLocation = event.newDesktopLocation
                        viewModel.launchDesktopJob(
                            "ADD_APP_TO_DESKTOP",
                            ReloadWidgetCoroutine(viewModel, pkg, newPosition, newLocation, isActiveJobReplaced),
                        )
                    }

                    is AddWidgetToDesktop -> {
                        // Unlike app drops and moves, a widget drop launches straight in
                        // viewModelScope without cancelling the active job, so it can run
                        // alongside a job already in progress.
                        val remove = event.isConfigurable
                        val scope = viewModel.viewModelScope
                        val newPosition = event.newPosition
                        val newLocation = event.newDesktopLocation
                        val info = event.providerInfo
                        val widgetSize = event.targetSizeDp
                        val minWidgetSize = event.minTargetSizeDp
                        val cellSpanX = event.columnSpan
                        val cellSpanY = event.rowSpan
                        scope.launch(
                            block = PlaceWidgetCoroutine(
                                viewModel, info, widgetSize, minWidgetSize, remove,
                                cellSpanX, cellSpanY, newPosition, newLocation,
                            ),
                        )
                    }

                    is MoveDesktopItem -> {
                        val itemId = event.itemId
                        val isActiveJobReplaced = viewModel.cancelActiveJob()
                        val newPosition = event.newPosition
                        val newLocation = event.newDesktopLocation
                        viewModel.launchDesktopJob(
                            "MOVE_DESKTOP_ITEM",
                            PeriodicSuspendLambda(viewModel, itemId, newPosition, newLocation, isActiveJobReplaced),
                        )
                    }

                    // Matched by equality, so this branch and DragStartedEvent are single values
                    // rather than types.
                    CancelDragAndDrop -> {
                        DesktopViewModel.cancelInteraction(viewModel)
                    }

                    // The drag source shows through the drag state already.
                    DragStartedEvent -> {}
                }
                Unit
            }

            4 -> {
                // Kind 4 values must be DesktopViewState, or the cast throws.
                handleState(value as DesktopViewState)
            }

            5 -> {
                when (val it = value as ResizeAction) {
                    // Only this exact value cancels the interaction. Any other side effect that is
                    // not ConfirmResize matches no branch and does nothing.
                    CancelResize -> DesktopViewModel.cancelInteraction(viewModel)

                    is ConfirmResize -> {
                        val resize = it.model
                        val requestId = resize.resizingItem.id
                        // frequency holds the resizing item's location, and RefreshLayout receives
                        // it after the target size.
                        val frequency = resize.resizingItem.location
                        val isActiveJobReplaced = viewModel.cancelActiveJob()
                        val targetPosition = resize.suggestedPosInGrid
                        val targetSize = resize.suggestedSizeInGrid
                        viewModel.launchDesktopJob(
                            "RESIZE_DESKTOP_ITEM",
                            RefreshLayout(viewModel, requestId, targetPosition, targetSize, frequency, isActiveJobReplaced),
                        )
                    }
                }
                Unit
            }

            else -> {
                val resizeState = value as ResizeState
                // Only an active resize can start a widget options update. Every resize state,
                // active or not, is still dispatched below.
                if (resizeState is Resizing) {
                    val update = resizeState.model
                    val size = update.suggestedSizeInGrid
                    // If the suggested size matches the current widget's grid dimensions
                    // then we don't need to update it, since it will be the same as the
                    // current widget's size.
                    if (size.col != update.resizingItem.currentSpan.col ||
                        size.row != update.resizingItem.currentSpan.row) {
                        // For example, a widget spanning 2 columns by 2 rows with a suggested 3 by
                        // 2 differs in columns and launches an update, while a suggested 2 by 2
                        // launches nothing. The launch does not suspend emit, so the update may
                        // finish after the dispatch below.
                        val scope = viewModel.viewModelScope
                        val navContext = update.resizingItem.appWidgetId
                        val targetSize = update.suggestedSizeInGridDp
                        val minTargetSize = update.minSuggestedSizeInGridDp
                        scope.launch(
                            block = WidgetOptionsUpdater(viewModel, navContext, targetSize, minTargetSize),
                        )
                    }
                }
                // Dispatched for every resize state, wrapped in ViewStateMapper with kind 0.
                viewModel.dispatch(
                    ViewStateMapper(0, resizeState),
                )
                Unit
            }
        }
    }

    /**
     * For a loaded desktop, clears the pending drop item and hands the item list to the resize
     * delegate. It then dispatches the state with reducer 29 in every case, loaded or not.
     */
    suspend fun handleState(state: DesktopViewState) {
        if (state is LoadedState) {
            val gridDragAndDrop = viewModel.gridDragAndDrop
            // The value is read and written in two steps, so the copy keeps every other field of
            // the current drag state and only pendingDropItem becomes null.
            gridDragAndDrop.mutableState.value =
                gridDragAndDrop.mutableState.value.copy(pendingDropItem = null)
            val model = state.desktop
            // Ids of every item on the desktop pages and in the dock
            val desktop = buildList {
                // Page items come first, then dock items, and a desktop with no items gives an
                // empty list.
                addAll(model.pages.flatMap { it.items })
                addAll(model.dock.items)
            }
            val itemIds = desktop
            val resizeDelegate = viewModel.gridResizeDelegate
            val oldResizeItem = model.pendingResizingItemId
            // Receives the combined item list together with the model's pending resizing item id.
            resizeDelegate.resizeItem(itemIds, oldResizeItem)
        }
        viewModel.dispatch(
            ReducerFunction(
                29,
                state,
            ),
        )
    }
}
