// Stands in for the Compose compiler's restart lambda of UiHelpers.PermissionsRoute (obfuscated name L6.b_2,
// kind 0): reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package L6

import app.compose.util2.UiHelpers
import app.onboarding3.AppSelection

class b_2(
    private val permissions: List<AppSelection>,
    private val onChange: (List<AppSelection>) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        0 -> UiHelpers.PermissionsRoute(permissions, onChange, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
