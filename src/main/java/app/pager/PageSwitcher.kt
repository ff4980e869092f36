package app.pager

import androidx.compose.foundation.pager.PagerState
import app.animation.transition.StepState
import app.desktop.item.DesktopUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the desktop pager towards a tapped page. */
object PageSwitcher {
    /**
     * Records [step] as the pending step and scrolls the pager to its page in [scope]. The
     * scrolling flag and the desktop model are read by the step collector that continues from there.
     */
    @JvmStatic
    fun switchPage(
        scope: CoroutineScope,
        stepState: Q.a0_2<Any?>,
        isScrolling: Q.a0_2<Any?>,
        pagerState: PagerState,
        model: DesktopUiModel,
        step: StepState,
    ) {
        stepState.value = step
        scope.launch { pagerState.animateScrollToPage(step.step) }
    }
}
