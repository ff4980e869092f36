// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name A7.b_2: the changed flags, a
// kind and two arguments): reruns the composable of its kind, asking it to reuse its defaults (changed | 1).
// Kind 8 is UiHelpers.PermissionsScreen.
package A7

import app.compose.util2.UiHelpers
import app.onboarding3.OnboardingPermissionsViewState

class b_2(private val changed: Int, private val kind: Int, private val a: Any?, private val b: Any?) :
    Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        8 -> UiHelpers.PermissionsScreen(a as OnboardingPermissionsViewState, b as (Any?) -> Unit, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
