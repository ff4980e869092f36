// Stands in for the onboarding apps screen's report (obfuscated name I6.c_2, a suspend lambda launched in the view
// model's scope): hands the current selection to the screen's onChange callback.
package I6

class c_2(private val viewModel: app.onboarding.OnboardingViewModel, private val continuation: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.onAction?.invoke(viewModel.selectedApps.toList())
        return Unit
    }
}
