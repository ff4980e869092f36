/*
 * Animates the pager to the page at stageIndex, suspending until the scroll ends.
 */
package app.onboarding.ui

import androidx.compose.foundation.pager.PagerState

suspend fun saveStage(pagerState: PagerState, viewState: OnboardingStagesViewState) {
    pagerState.animateScrollToPage(viewState.stageIndex)
}
