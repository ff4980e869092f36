// Stands in for an R8-merged no-argument lambda (obfuscated name A7.a_2) in the role its caller uses: kind 21 is the
// onboarding pager's page count, one page per stage.
package A7

import app.onboarding.ui.OnboardingStage

class a_2(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        21 -> OnboardingStage.entries.size
        22 -> Unit
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
