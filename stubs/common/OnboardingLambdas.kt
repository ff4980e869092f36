// Stand in for the onboarding screen's compiled lambda (made-up name): RestartLambda (kind 1) reruns
// onboardingScreen with its arguments.
package common

import app.compose.search.onboardingScreen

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
