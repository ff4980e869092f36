// Stand-in for an R8-merged lambda class (A.E_2) in the role its caller uses: kind 23 is the restore part of
// rememberNavController's saver, a controller for the captured context with the saved back stack; kind 9 is a
// pinnable lazy item's disposable effect, which drops its pins when it leaves.
package A

class E_2(private val kind: Int, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(saved: Any?): Any? = when (kind) {
        23 -> navigation.createNavController(captured as android.content.Context).apply { restoreState(saved as android.os.Bundle?) }
        9 -> (saved as Q.I_2).onDispose { (captured as C.H_2).onDisposed() }
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
