/*
 * Hands a LoadStylesUseCase built on the view model's preferences repository to
 * ContextRunner.runIn with that repository's IO context.
 */
package app.onboarding.ui

import animation.LoadStylesUseCase
import contexts.ContextRunner

suspend fun loadStyles(viewModel: OnboardingViewModel) {
    val repo = viewModel.prefsRepository
    ContextRunner.runIn(repo.ioContext, LoadStylesUseCase(repo, null))
}
