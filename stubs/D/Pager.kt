// Stand-in for Compose foundation's pager state under its obfuscated names (package D): the same state as
// androidx.compose.foundation.pager.PagerState, with the members the compiled callers name.
package D

/** The pager's scroll position: e is the current page's offset fraction. */
class PagerScrollPosition(@JvmField val e: Q.d0_2)

/** The pager's scrollable state: b() tells whether a scroll is in progress. */
class PagerScrollActivity(private val pager: androidx.compose.foundation.pager.PagerState) {
    fun b(): Boolean = pager.isScrollInProgress
}

/** PagerState */
abstract class L_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    prefs.PrefsRepository(currentPage, currentPageOffsetFraction, pageCount) {
    /** currentPage */
    fun j(): Int = currentPage
    /** targetPage: nothing animates in the stand-in, so it is the current page */
    fun o(): Int = currentPage
    @JvmField val c = PagerScrollPosition(fraction)
    /** The pager's scrollable state: b() is isScrollInProgress. */
    @JvmField val j = PagerScrollActivity(this)
    /** The settled page as a state (its value is the page index). */
    @JvmField val t_3: Q.IntState = page
    /** The compiled pager's modifiers and holders: remeasurement (z) and await-layout (x) modifiers, beyond-bounds
     *  info (w_3), interaction source (q) and prefetch state (v); the stand-in measures nothing, so they carry nothing. */
    @JvmField val z: c0.o = c0.Element("pagerRemeasurement")
    @JvmField val x: c0.o = c0.Element("pagerAwaitLayout")
    @JvmField val w_3: Any = Any()
    @JvmField val q: Any = Any()
    @JvmField val v: Any = Any()

    companion object {
        /** animateScrollToPage(state, page, animationSpec) */
        @JvmStatic suspend fun g(state: L_2, page: Int, animationSpec: Any?) = state.animateScrollToPage(page, 0f, animationSpec)
    }
}

/** DefaultPagerState: a pager state whose page count comes from its provider. */
class e_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) : L_2(currentPage, currentPageOffsetFraction, pageCount)

/** PagerScope: what each page's content receives (the foundation pager's, which its HorizontalPager hands). */
typealias E_2 = androidx.compose.foundation.pager.PagerScope

/** The pager state helpers (PagerStateKt). */
object Q_2 {
    /** rememberPagerState(initialPage, pageCount): one state per call site, its page count read from pageCount. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(initialPage: Int, pageCount: Function0<*>, composer: Q.o, changed: Int, defaults: Int): e_2 {
        val cached = composer.H()
        if (cached is e_2) return cached
        val count = pageCount as Function0<Any?>
        return e_2(initialPage, 0f) { (count.invoke() as Number).toInt() }.also { composer.c0(it) }
    }
}
