// Stands in for the Compose compiler's restart lambda of UiHelpers.PermissionItemRow (obfuscated name C6.f_2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package C6

import app.compose.util2.UiHelpers
import app.onboarding3.AppSelection

class f_2(
    private val item: AppSelection,
    private val selected: Boolean,
    private val setStatus: (Boolean) -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        UiHelpers.PermissionItemRow(item, selected, setStatus, composer as Q.o, changed or 1)
}
