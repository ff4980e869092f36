package app.onboarding.ui

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the paging state to the onboarding state's current stage index.
 */
suspend fun saveStage(repository: PagerState, viewState: OnboardingStagesViewState) {
    repository.animateScrollToPage(viewState.stageIndex)
}
