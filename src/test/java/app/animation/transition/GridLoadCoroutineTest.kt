/*
 * Checks two pieces of the desktop grid's loading on a three-page desktop. The coroutine started
 * while input is prevented has to leave the pager on the last page. The end check that
 * EventRunnable kind 6 makes has to need both its flag and the last page.
 */
package app.animation.transition

import app.desktop.item.DesktopDockUiModel
import app.desktop.item.DesktopPageUiModel
import app.desktop.item.DesktopUiModel
import app.desktop.model.DesktopGridType
import app.desktop.model.Dock
import app.desktop.model.Page
import app.search2.EventRunnable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridLoadCoroutineTest {
    private fun page(id: Long) = DesktopPageUiModel(id, 4, 4, emptyList(), Page(id), emptyList())
    private val desktop = DesktopUiModel(
        1, DesktopGridType.FOUR_BY_FOUR, 1f, true, listOf(page(1), page(2), page(3)),
        DesktopDockUiModel(1, 4, 1, 1f, emptyList(), Dock(1), emptyList()), true, null,
    )

    @Test
    fun thePreventedInputScrollSettlesThePagerOnTheLastPage() = runTest {
        val pager = D.e_2(0, 0f) { 3 }
        // runCurrent lets the work this starts in the test scope finish before the check.
        inputPreventCoroutine(pager, this, desktop)
        runCurrent()
        assertEquals(2, pager.j())
    }

    @Test
    fun theGridIsAtItsEndOnlyWithTheFlagSetAndThePagerOnTheLastPage() {
        fun atEnd(flag: Boolean, page: Int) = EventRunnable(Q.d_2.I(flag), D.e_2(page, 0f) { 3 }, desktop, 6).invoke()
        // Cases: the flag set on page 2, the last of indexes 0 to 2, gives true; page 1 with the
        // flag, or page 2 without it, gives false.
        assertEquals(listOf(true, false, false), listOf(atEnd(true, 2), atEnd(true, 1), atEnd(false, 2)))
    }
}
