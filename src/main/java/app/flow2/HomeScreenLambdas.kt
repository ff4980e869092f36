package app.flow2

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.launcherprompt.AskLaterAction
import app.launcherprompt.DontAskAgainAction
import app.launcherprompt.SetDefaultAction
import events.PolicyEvent
import events.ReloadEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
 * later, don't ask again); kind 3 dismisses the remove confirmation.
 */
internal class ViewModelAction(private val viewModel: DesktopViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            when (kind) {
                0 -> PolicyEvent(SetDefaultAction)
                1 -> PolicyEvent(AskLaterAction)
                2 -> PolicyEvent(DontAskAgainAction)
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
