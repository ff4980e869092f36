// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name A.k_2: the changed flags, a kind
// and one argument): kind 7 reruns the dialog host, asking it to reuse its defaults (changed | 1).
package A

class k_2(private val changed: Int, private val kind: Int, private val a: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        7 -> app.ui.util.dialogHost(a as navigation.DialogNavigator, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
