/*
 * Runs the onboarding app load as a coroutine started from a plain two-argument function.
 */
package app.onboarding

import app.installedapps.InstalledAppsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun OnboardingViewModel.completeOnboarding() {
    (repository as InstalledAppsRepository).loadApps(true)
}

/** [completeOnboarding] as the block the apps stage launches in the view model's scope. */
class CompleteOnboardingCoroutine(private val viewModel: OnboardingViewModel, completion: Any?) : (Any?, Any?) -> Any? {
    /**
     * The scope argument is ignored; the block runs on the caller's thread until it first
     * suspends, then returns COROUTINE_SUSPENDED or its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.completeOnboarding() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
