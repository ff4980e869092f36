// Stands in for an R8-merged lambda (obfuscated name H6.a_2: a callback and a kind) that takes one argument and
// calls the callback without it: kind 1 is an onboarding app's checkbox change, 3 the grid's exit from edit mode.
package H6

class a_2(private val callback: Function0<*>, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        callback.invoke()
    }
}
