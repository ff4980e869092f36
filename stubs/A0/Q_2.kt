// Stands in for an R8-merged lambda (obfuscated name A0.Q_2: a kind and two captured values). Kind 7 is
// bringIntoView's bounds: the rect asked for or else the whole node (its coordinates' size). Kind 13 is a dialog's
// dismiss request: the dialog navigator pops that entry. Kind 6 is the pager's item provider: it reads the latest
// interval content (a state) for the pager state.
package A0

class Q_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        7 -> a as i0.c_2? ?: (b as y0.q_2).f().let { size ->
            i0.c_2(0f, 0f, (size shr 32).toInt().toFloat(), size.toInt().toFloat())
        }
        13 -> (a as navigation.DialogNavigator).popBackStack(b as navigation.NavBackStackEntry)
        6 -> (a as Q.Y0_2<*>).value
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
