/*
 * After a half-second pause, scrolls the pager toward the page held in currentPageState. It does
 * so only when auto-scroll is switched on and the target index lies within gridState's pages and
 * differs from the page pagerStateHolder.j() reports. The scroll runs in a new coroutine on
 * coroutineScope through ScrollToPageEffect, so invoke returns without waiting for the animation.
 */
package app.animation.transition

import Q.a0_2
import app.desktop.item.DesktopUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class AutoScrollEffect(
    private val pagerStateHolder: D.e_2,
    private val autoScrollEnabledState: a0_2<*>,
    private val currentPageState: a0_2<*>,
    private val coroutineScope: CoroutineScope,
    private val gridState: DesktopUiModel,
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // The wait comes before any state is read, so the checks below use the values current
        // after the pause.
        delay(500.milliseconds)

        // The casts require the auto-scroll state to hold a Boolean and the page state to hold a
        // PageTarget or null, or they throw; a null target ends the effect quietly.
        if (!(autoScrollEnabledState.value as Boolean)) {
            return
        }

        val currentPage = currentPageState.value as PageTarget? ?: return
        val visiblePage = pagerStateHolder.j()
        // Only scroll towards an existing page other than the visible one
        val isValidDrag = (currentPage.index > visiblePage &&
                currentPage.index <= gridState.pages.lastIndex) ||
                (currentPage.index < pagerStateHolder.j() &&
                        currentPage.index >= 0)

        if (!isValidDrag) {
            return
        }

        coroutineScope.launch {
            ScrollToPageEffect(
                pagerStateHolder,
                currentPage.index
            )(this)
        }
    }
}
