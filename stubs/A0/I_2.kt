// Stand-in for an R8-merged lambda class (A0.I_2) in the role its caller uses: kind 27 is
// rememberNavController's factory, a controller for the captured context.
package A0

class I_2(private val kind: Int, private val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        27 -> navigation.createNavController(captured as android.content.Context)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
