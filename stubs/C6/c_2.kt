// Stands in for an R8-merged lambda (obfuscated name C6.c_2: a callback and a kind) that calls the callback.
// Kind 7 is an onboarding app row's click.
package C6

class c_2(private val callback: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
