package app.desktop.lambdas

import Q.a0_2
import app.animation.transition.AutoScrollEffect
import app.animation.transition.PageTarget
import app.desktop.item.DesktopUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drag entering another page's scroll target (its page index): that page becomes the target, auto-scroll is
 * switched on, and AutoScrollEffect scrolls the pager there if the drag still hovers after its wait.
 */
class PageDropLambda(
    private val pagerState: D.e_2,
    private val autoScrollEnabledState: a0_2<*>,
    private val pageTargetState: a0_2<*>,
    private val coroutineScope: CoroutineScope,
    private val desktop: DesktopUiModel,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pageIndex: Any?) {
        (pageTargetState as a0_2<Any?>).value = PageTarget(pageIndex as Int)
        (autoScrollEnabledState as a0_2<Any?>).value = true
        coroutineScope.launch {
            AutoScrollEffect(pagerState, autoScrollEnabledState, pageTargetState, coroutineScope, desktop)(this)
        }
    }
}
