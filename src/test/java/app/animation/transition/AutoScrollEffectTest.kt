/*
 * Drives the desktop's drag auto-scroll and step scrolling over a three-page desktop in virtual
 * time. The first two tests run AutoScrollEffect with an enabled flag and a hovered target. They
 * check that the pager moves to a different existing page only after a wait of about 500 ms, and
 * only if the flag is still on when the wait ends. The third runs gridStateCoroutine once per case
 * and checks how a pending forward or backward step either moves on to the next page or is
 * dropped.
 */
package app.animation.transition

import app.desktop.item.DesktopDockUiModel
import app.desktop.item.DesktopPageUiModel
import app.desktop.item.DesktopUiModel
import app.desktop.model.DesktopGridType
import app.desktop.model.Dock
import app.desktop.model.Page
import app.ui.lambda.ValueState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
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
class AutoScrollEffectTest {
    private fun page(id: Long) = DesktopPageUiModel(id, 4, 4, emptyList(), Page(id), emptyList())
    /**
     * Three pages, so the pager and the targets use indexes 0 to 2; a target of 3 names no page.
     */
    private val desktop = DesktopUiModel(
        1, DesktopGridType.FOUR_BY_FOUR, 1f, true, listOf(page(1), page(2), page(3)),
        DesktopDockUiModel(1, 4, 1, 1f, emptyList(), Dock(1), emptyList()), true, null,
    )

    @Test
    fun hoveringAnotherPageScrollsToItAfterTheWait() = runTest {
        val pager = D.e_2(0, 0f) { 3 }
        val enabled = Q.d_2.I<Any?>(true)
        val hovered = Q.d_2.I<Any?>(PageTarget(2))
        launch { AutoScrollEffect(pager, enabled, hovered, this@runTest, desktop)(this) }

        // At 499 ms the wait has not ended and the pager is still on page 0; 2 ms more lets the
        // scroll come due, and runCurrent runs it.
        advanceTimeBy(499)
        assertEquals(0, pager.j())
        advanceTimeBy(2)
        runCurrent()
        assertEquals(2, pager.j())
    }

    @Test
    fun noScrollWhenDisabledOrTheTargetIsNoOtherExistingPage() = runTest {
        val pager = D.e_2(1, 0f) { 3 }
        val enabled = Q.d_2.I<Any?>(false)
        val hovered = Q.d_2.I<Any?>(PageTarget(0))
        val effect = AutoScrollEffect(pager, enabled, hovered, this, desktop)
        // The state is read after the wait: disabled at that time, nothing scrolls.
        effect(this)
        // From here on the effect is enabled, so only the hovered target decides.
        enabled.value = true
        // null, an index past the last page, and the page already shown each leave the pager on
        // page 1.
        for (target in listOf(null, PageTarget(3), PageTarget(1))) {
            hovered.value = target
            effect(this)
            runCurrent()
            assertEquals(1, pager.j())
        }
    }

    @Test
    fun aSettledStepOnItsPageStepsOnToTheNextPageUntilTheLast() = runTest {
        // Runs gridStateCoroutine over an idle pager on [page] with [step] pending.
        suspend fun settle(page: Int, step: StepState): Pair<Any?, Int> {
            val pager = D.e_2(page, 0f) { 3 }
            val handled = Q.d_2.I<Any?>(false)
            val pendingStep = Q.d_2.I<Any?>(step)
            @Suppress("UNCHECKED_CAST")
            val job = launch {
                gridStateCoroutine(pager, handled as ValueState<Boolean>, pendingStep as ValueState<Boolean>, this, desktop)
            }
            // runCurrent lets the coroutine handle the pending step once; cancelling it afterwards
            // means runTest does not wait on it.
            runCurrent()
            job.cancel()
            return pendingStep.value to pager.j()
        }

        // Idle on the step's page: the next step is pending and the pager scrolls to it.
        val (next, page) = settle(1, ForwardStep(1))
        // Worked case: step 1 on page 1 gives 1 + 1 = 2, both for the new pending step and for the
        // page the pager moves to.
        assertEquals(listOf(ForwardStep::class, 2, 2), listOf(next!!::class, (next as StepState).step, page))
        // On the last page, or off the step's page, the pending step is dropped.
        assertEquals(null to 2, settle(2, ForwardStep(2)))
        assertEquals(null to 1, settle(1, BackwardStep(2)))
        // Backwards it stops at page 0.
        val (back, backPage) = settle(1, BackwardStep(1))
        assertEquals(listOf(BackwardStep::class, 0, 0), listOf(back!!::class, (back as StepState).step, backPage))
    }
}
