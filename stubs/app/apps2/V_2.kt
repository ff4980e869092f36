// Stands in for the Compose compiler's restart lambda of the themed checkbox (obfuscated name app.apps2.V_2): reruns
// it with its arguments, asking it to reuse its defaults (changed | 1).
package app.apps2

class V_2(
    private val modifier: c0.o,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val checkedColor: Long,
    private val uncheckedBorderColor: Long,
    private val checkmarkColor: Long,
    private val onCheckedChange: (Any?) -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = app.ui.util.themedCheckbox(
        modifier, enabled, checked, checkedColor, uncheckedBorderColor, checkmarkColor, onCheckedChange, composer as Q.o,
        changed or 1
    )
}
