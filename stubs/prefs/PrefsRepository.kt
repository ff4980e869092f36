// Stands in for Compose foundation's PagerState under the made-up name the decompiled page-stepping code gives it
// (prefs.PrefsRepository; app.data.PrefsRepository in the Kotlin files): the pager whose current page they read and
// scroll. The pager state stand-ins (D.L_2, D.e_2) are one.
package prefs

abstract class PrefsRepository(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    androidx.compose.foundation.pager.PagerState(currentPage, currentPageOffsetFraction, pageCount)
