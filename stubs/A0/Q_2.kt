// Stands in for an R8-merged lambda (obfuscated name A0.Q_2: a kind and two captured values). Kind 13 is a dialog's
// dismiss request: the dialog navigator pops that entry. Kind 6 is the pager's item provider: it reads the latest
// interval content (a state) for the pager state.
package A0

class Q_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        13 -> (a as navigation.DialogNavigator).popBackStack(b as navigation.NavBackStackEntry)
        6 -> (a as Q.Y0_2<*>).value
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
