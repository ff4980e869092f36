package app.flow2

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.launcherprompt.AskLaterAction
import app.launcherprompt.DontAskAgainAction
import app.launcherprompt.SetDefaultAction
import androidx.compose.ui.Modifier
import app.util4.AppUtils as AppUtils4
import app.apps.AppsSheetState
import events.CloseWidgetsEvent
import events.PolicyEvent
import events.ReloadEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.contextmenu.ShortcutMenuContent
import app.desktop.home.HomeViewModel
import app.desktop.home.appDrawerGrid
import app.desktop.home.initAppDrawerCoroutine
import app.theme.AppTheme
import app.ui.support.BaseEncoder
import kotlin.jvm.internal.Ref

/**
 * The small lambdas HomeScreenUi remembers, in the form it builds them (effects take the
 * continuation slot of a compiled suspend lambda, always null here).
 */

/** Kind 0: the loaded desktop's id, or null before a desktop is loaded; edit-mode exits pass it on. */
internal class ViewStateLambda(private val homeViewState: HomeViewState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (homeViewState.desktopViewState as? LoadedState)?.desktop?.id
}

/** Kind 4, on pause: a desktop still in edit mode leaves it, trimming the desktop whose id the state holds. */
internal class EventAction(
    private val homeViewState: HomeViewState,
    private val onExitEditMode: (Any?) -> Unit,
    private val desktopId: Q.Y0_2<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (homeViewState.inEditMode) onExitEditMode(desktopId.value)
    }
}

/** Runs when the screen's edit-mode flag changes: once it is off, a state still in edit mode leaves it. */
internal class EditModeEffect(
    private val isEditMode: Boolean,
    private val homeViewState: HomeViewState,
    private val onExitEditMode: (Any?) -> Unit,
    private val desktopId: Q.Y0_2<*>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (!isEditMode && homeViewState.inEditMode) onExitEditMode(desktopId.value)
    }
}

/** Entering edit mode gives a long-press haptic. */
internal class HapticEffect(
    private val homeViewState: HomeViewState,
    private val haptics: q0.a_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (homeViewState.inEditMode) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}

/**
 * The home dialogs' actions: kinds 0 to 2 answer the default-launcher prompt (set as default, ask
 * later, don't ask again); kind 3 dismisses the remove confirmation; kind 4 closes the widget sheet.
 */
internal class ViewModelAction(private val viewModel: DesktopViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            when (kind) {
                0 -> PolicyEvent(SetDefaultAction)
                1 -> PolicyEvent(AskLaterAction)
                2 -> PolicyEvent(DontAskAgainAction)
                4 -> CloseWidgetsEvent
                else -> ReloadEvent
            }
        )
    }
}

/** Runs on every page change with the resume handler's inputs: a return to the home page loads as a resume does. */
internal class PageChangeEffect(
    private val lifecycleOwner: androidx.lifecycle.u_2,
    private val pagerState: D.e_2,
    private val drawerOpenState: Q.Y0_2<*>,
    private val homeViewModel: DesktopViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        HomeScreenUi.loadDataOnResume(lifecycleOwner, pagerState, drawerOpenState, homeViewModel)
    }
}

/**
 * Runs when the drawer opens or closes. firstResume tells the first pass (the starting state) from
 * later ones: only a later opening gives a haptic, and only a later closing reloads as a resume does.
 * A closed drawer leaves no focused field behind.
 */
internal class DrawerStateEffect(
    private val drawerOpenState: Q.Y0_2<*>,
    private val focusManager: h0.g_2,
    private val homeViewModel: DesktopViewModel,
    private val haptics: q0.a_2,
    private val firstResume: Q.a0_2<Any?>,
    private val lifecycleOwner: androidx.lifecycle.u_2,
    private val pagerState: D.e_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        val isFirstPass = firstResume.value == true
        firstResume.value = false
        if (drawerOpenState.value == true) {
            if (!isFirstPass) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        } else {
            focusManager.clearFocus(false)
            if (!isFirstPass) HomeScreenUi.loadDataOnResume(lifecycleOwner, pagerState, drawerOpenState, homeViewModel)
        }
    }
}

/** Runs when the sheet's style changes: the widget sheet opens the scaffold's sheet, no sheet hides it. */
internal class DrawerStyleEffect(
    private val value: HomeViewState,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: N.D_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // Launched in the screen's scope, so a later style change does not cut the move short.
        coroutineScope.launch {
            if (value.bottomSheetType == BottomSheetType.WIDGET) scaffoldState.a.expand() else scaffoldState.a.hide()
        }
    }
}

/**
 * Runs when a close request toggles drawerCloseRequestToggle: the app drawer settles closed. The widget
 * sheet follows bottomSheetType alone (DrawerStyleEffect), since Edit asks for it with the same request.
 */
internal class DrawerVisibilityEffect(
    private val value: HomeViewState,
    private val coroutineScope: CoroutineScope,
    private val homeViewModel: DesktopViewModel,
    private val scaffoldState: N.D_2,
    private val bottomDrawerState: w.w_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        coroutineScope.launch {
            bottomDrawerState.animateTo(AppsSheetState.CLOSED)
        }
    }
}

/**
 * The context-menu layer's content: the app drawer's layout (BaseEncoder.DrawerLayout) over the home pager for the
 * request callback it is given (p1). The pager's inputs go on to HomePagerContent and from there, unchanged, to
 * HomePagerBody; the drawer state stops here, since HomePagerContent takes none.
 */
internal class DesktopContent(
    private val homeViewState: HomeViewState,
    private val bottomDrawerState: w.w_2,
    private val onBottomDrawerChange: (Any?) -> Unit,
    private val homePagerState: D.e_2,
    private val isSwipeRefreshing: () -> Unit,
    private val onSwipeRefresh: (Any?) -> Unit,
    private val onUiEvent: (Any?) -> Unit,
    private val wallpaperBlurState: Boolean,
    private val onExitEditMode: (Any?) -> Unit,
    private val onDragAndDropUiEvent: (Any?) -> Unit,
    private val onGridItemResizeUiEvent: (Any?) -> Unit,
    private val homeViewModel: DesktopViewModel,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val onContextMenuRequested = p1 as (Any?) -> Unit
        val composer = p2 as Q.o
        val pager = Y.b_2.b(-1217563044, { c: Any?, _: Any? ->
            HomeScreenUi.HomePagerContent(
                homeViewState, Modifier, homePagerState, onExitEditMode, isSwipeRefreshing, onDragAndDropUiEvent,
                onContextMenuRequested, wallpaperBlurState, onUiEvent, onBottomDrawerChange, onGridItemResizeUiEvent,
                c as Q.o, 0, 0
            )
        }, composer)
        // The pager is the content of the app drawer's layout, over the drawer state and fraction callback this is
        // handed; outside edit mode the drawer follows drags.
        BaseEncoder.DrawerLayout(
            !homeViewState.inEditMode, pager, Y.b_2.b(1530415563, AppDrawerPanel(bottomDrawerState), composer), Modifier,
            bottomDrawerState, !homeViewState.inEditMode, onBottomDrawerChange, composer as app.ui.lambda.Composer, 0
        )
    }
}

/**
 * The app drawer: its view model (HomeViewModel), the top and installed apps' grid (appDrawerGrid) in a
 * context-menu layer. Each opening runs initAppDrawerCoroutine: the first reloads the apps, scrolls to the top and
 * makes each later resume reload them.
 */
internal class AppDrawerPanel(private val bottomDrawerState: w.w_2) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val viewModel = hiltViewModel<HomeViewModel>()
        val viewState = viewModel.state2.state.collectAsState().value
        val gridState = remember { LazyGridState() }
        val lifecycleOwner = (p1 as Q.o).k(H1.c_2.a) as androidx.lifecycle.u_2
        val openedBefore = remember { Ref.BooleanRef() }
        val open = bottomDrawerState.currentValue == AppsSheetState.FULLY_OPEN
        LaunchedEffect(open) {
            if (open) {
                viewModel.initAppDrawerCoroutine(openedBefore.element, gridState, lifecycleOwner)
                openedBefore.element = true
            }
        }
        val grid = appDrawerGrid(viewState, gridState, AppTheme.spacing.itemPadding, viewModel)
        @Suppress("UNCHECKED_CAST")
        ShortcutMenuContent(viewState.contextMenuState, viewModel::handleEvent) { request -> grid(request as (Any) -> Unit) }
    }
}

/**
 * The desktop in the home pager: the loaded desktop's pages and dock through the editable grid
 * (util4 AppUtils.DesktopGrid), with the view state's edit mode, resize and drag-and-drop models. Nothing is drawn
 * before a desktop is loaded.
 */
internal class HomePagerBody(
    private val modifier: c0.o,
    private val homeViewState: HomeViewState,
    private val isScrolling: () -> Unit,
    private val onExitEditMode: (Any?) -> Unit,
    private val onDragAndDropUiEvent: (Any?) -> Unit,
    private val onContextMenuRequested: (Any?) -> Unit,
    private val wallpaperBlurState: Boolean,
    private val onUiEvent: (Any?) -> Unit,
    private val onBottomDrawerChange: (Any?) -> Unit,
    private val onGridItemResizeUiEvent: (Any?) -> Unit,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val desktop = (homeViewState.desktopViewState as? LoadedState)?.desktop ?: return
        val dragAndDrop = homeViewState.gridDragAndDropUiModel
        AppUtils4.DesktopGrid(
            desktop, homeViewState.inEditMode, homeViewState.resizeUiModel, dragAndDrop.draggingItem != null,
            onExitEditMode, onDragAndDropUiEvent, dragAndDrop, onContextMenuRequested, onUiEvent,
            onGridItemResizeUiEvent, modifier, p1 as Q.o, 0, 0
        )
    }
}
