// Stand-in for Compose foundation's pager (androidx.compose.foundation.pager): the state holds the current page
// and offset; HorizontalPager composes the current page only (nothing is laid out or scrolled visually).
package androidx.compose.foundation.pager

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/** PagerState: current page, its offset fraction and the page count. */
open class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f, val pageCountProvider: () -> Int = { 0 }) {
    /** The current (and settled) page as an int state; the compiled callers read it through D.L_2.t_3. */
    protected val page = Q.d_2.G(currentPage)
    /** The current page's offset fraction, as a float state (the compiled callers read it through D.L_2.c). */
    @JvmField val fraction = Q.d_2.F(currentPageOffsetFraction)
    val currentPage: Int get() = page.intValue
    val settledPage: Int get() = page.intValue
    val targetPage: Int get() = page.intValue
    val currentPageOffsetFraction: Float get() = fraction.floatValue
    val pageCount: Int get() = pageCountProvider()
    val isScrollInProgress: Boolean get() = false
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        this.page.intValue = page.coerceIn(0, maxOf(0, pageCount - 1))
        fraction.floatValue = pageOffsetFraction
    }
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) =
        scrollToPage(page, pageOffsetFraction)
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, initialPageOffsetFraction, pageCount) }

/** PagerScope */
interface PagerScope { companion object { val INSTANCE = object : PagerScope {} } }

/** PageSize */
interface PageSize { object Fill : PageSize }

fun HorizontalPager(state: PagerState, modifier: c0.o = c0.o, contentPadding: Any? = null, pageSize: PageSize = PageSize.Fill,
                    beyondViewportPageCount: Int = 0, pageSpacing: Any? = null, verticalAlignment: Any? = null,
                    flingBehavior: Any? = null, userScrollEnabled: Boolean = true, reverseLayout: Boolean = false,
                    key: ((Int) -> Any)? = null, pageNestedScrollConnection: Any? = null, snapPosition: Any? = null,
                    pageContent: PagerScope.(Int) -> Unit) {
    val composer = currentComposer
    composer.W()
    if (state.pageCount > 0) {
        composer.V(state.currentPage)
        PagerScope.INSTANCE.pageContent(state.currentPage)
        composer.p(false)
    }
    composer.p(true)
}

/** HorizontalPager in compiled form: the page content is a Function4 of (scope, page, composer, changed). */
@Suppress("UNCHECKED_CAST")
fun HorizontalPager(state: PagerState, modifier: c0.o?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
                    pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
                    key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: Any?, composer: Q.o,
                    changed: Int, changed1: Int, defaults: Int) {
    composer.W()
    if (state.pageCount > 0) {
        composer.V(state.currentPage)
        (pageContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(PagerScope.INSTANCE, state.currentPage, composer, 0)
        composer.p(false)
    }
    composer.p(true)
}
