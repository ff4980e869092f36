/*
 * Animates the pager in pagerStateHolder to targetPage by calling D.L_2.g with the shared
 * PagerAnimations.scrollSpec from a suspend invoke.
 */
package app.animation.transition

import app.animation.PagerAnimations
import kotlinx.coroutines.CoroutineScope

class ScrollToPageEffect(
    private val pagerStateHolder: D.e_2,
    private val targetPage: Int
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        D.L_2.g(
            pagerStateHolder,
            targetPage,
            PagerAnimations.scrollSpec
        )
    }
}
