/*
 * Animates pagerState to page 1 using PagerAnimations.scrollSpec when launched in a coroutine,
 * suspending until the scroll finishes or the scope is cancelled.
 */
package app.flow2

import androidx.compose.foundation.pager.PagerState
import app.animation.PagerAnimations
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollCoroutine(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val animationSpec = PagerAnimations.scrollSpec
        pagerState.animateScrollToPage(1, animationSpec = animationSpec)
    }
}
