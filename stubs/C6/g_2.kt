// Stands in for an R8-merged click lambda (obfuscated name C6.g_2: a kind, a handler and its argument). Kind 1 is an
// onboarding app row's click: it asks to toggle that app's selection. Kind 10 is a settings row's click: it hands
// the row to the handler.
package C6

import app.onboarding.action.ToggleAppSelection
import app.onboarding2.OnboardingAppUiModel

class g_2(private val kind: Int, private val handler: Any?, private val argument: Any?) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val onEvent = handler as Function1<Any?, Any?>
        when (kind) {
            1 -> (argument as OnboardingAppUiModel).let { onEvent(ToggleAppSelection(it.packageName, !it.selected)) }
            10 -> onEvent(argument)
            else -> throw IllegalStateException("No lambda for kind $kind")
        }
    }
}
