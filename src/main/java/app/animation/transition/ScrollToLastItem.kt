package app.animation.transition

import app.animation.PagerAnimations
import app.desktop.item.DesktopUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager to the desktop's last page. ObserveJob launches it; its third argument, the
 * completion, stays unused.
 */
class ScrollToLastItem(
    private val pagerState: prefs.PrefsRepository,
    private val desktop: DesktopUiModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(desktop.pages.lastIndex, 0f, PagerAnimations.scrollSpec)
    }
}
