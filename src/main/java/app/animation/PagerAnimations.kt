package app.animation

/** The spec the home pager scrolls to a page with (ScrollToPageEffect, PagerScrollCoroutine). */
object PagerAnimations {
    val scrollSpec: s.F0_2 = s.e_2.l(0, 0, null, 7)
}
