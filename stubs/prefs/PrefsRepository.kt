// Stands in for Compose foundation's PagerState under the made-up name the decompiled page-stepping code gives it
// (prefs.PrefsRepository; app.data.PrefsRepository in the Kotlin files): the pager whose current page they read and
// scroll. The pager state stand-in D.e_2 is one.
package prefs

abstract class PrefsRepository(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    D.L_2(currentPage, currentPageOffsetFraction, pageCount)
