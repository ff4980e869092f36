// Stand in for the onboarding screen's compiled lambdas (made-up names): RestartLambda (kind 1) reruns
// onboardingScreen with its arguments; ViewModelLambda (kind 8) tells the view model the screen resumed.
package common

import app.compose.search.onboardingScreen
import onboarding.OnboardingViewModel

class RestartLambda(
    private val exitOnboarding: Function0<*>,
    private val favoriteApps: List<*>,
    private val styleUiModel: app.style.StyleUiModel,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        check(kind == 1) { "No lambda for kind $kind" }
        onboardingScreen(exitOnboarding, favoriteApps, styleUiModel, composer as Q.o, changed or 1)
    }
}

class ViewModelLambda(private val kind: Int, private val viewModel: Any) : Function0<Unit> {
    override fun invoke() {
        check(kind == 8) { "No lambda for kind $kind" }
        (viewModel as OnboardingViewModel).onResume()
    }
}
