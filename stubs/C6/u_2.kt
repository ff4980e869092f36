// Stands in for an R8-merged composable content lambda (obfuscated name C6.u_2: a kind and two arguments). Kind 4
// is the settings list: one settings row per item of the view state, each handing its item to the click handler.
package C6

class u_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        composer as Q.o
        when (kind) {
            4 -> for (item in (a as app.viewmodel3.SettingsViewState).items) {
                app.ui.util.settingsItem(item, b as (Any?) -> Unit, composer, 0)
            }
            5 -> for (item in (a as app.settings2.SettingsViewState).items) {
                app.ui.ComposeSupport.AboutItemRow(item, b as (app.settings2.AboutItemViewModel) -> Unit, composer, 0)
            }
            else -> throw IllegalStateException("No content for kind $kind")
        }
    }
}
