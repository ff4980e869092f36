// Stands in for UiHelpers.OnboardingScreen's page effect (obfuscated name N6.d_2): when the stage changes, the
// pager scrolls to the stage's page.
package N6

import app.onboarding.ui.OnboardingStagesViewState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class d_2(
    private val pagerState: D.e_2,
    private val state: OnboardingStagesViewState,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val scroll: suspend () -> Unit = { D.L_2.g(pagerState, state.stageIndex, null) }
        return scroll.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
