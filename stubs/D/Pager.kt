// Stand-in for Compose foundation's pager state under its obfuscated names (package D): the same state as
// androidx.compose.foundation.pager.PagerState, with the members the compiled callers name.
package D

/** The pager's scroll position: e is the current page's offset fraction. */
class PagerScrollPosition(@JvmField val e: Q.d0_2)

/** PagerState */
abstract class L_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    androidx.compose.foundation.pager.PagerState(currentPage, currentPageOffsetFraction, pageCount) {
    /** currentPage */
    fun j(): Int = currentPage
    @JvmField val c = PagerScrollPosition(fraction)

    companion object {
        /** animateScrollToPage(state, page, animationSpec) */
        @JvmStatic suspend fun g(state: L_2, page: Int, animationSpec: Any?) = state.animateScrollToPage(page, 0f, animationSpec)
    }
}

/** DefaultPagerState: a pager state whose page count comes from its provider. */
class e_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) : L_2(currentPage, currentPageOffsetFraction, pageCount)
