package app.onboarding.ui

import paging.InputBlocker
import paging.PagingState

/**
 * Scrolls the paging state to the onboarding state's current stage index.
 */
suspend fun saveStage(repository: PagingState, viewState: OnboardingStagesViewState) {
    InputBlocker.scrollToIndex(repository, viewState.stageIndex)
}
