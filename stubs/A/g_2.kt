// Stands in for an R8-merged lambda (A.g_2) of the lazy scopes: kind 2 is an item's content type, the captured value
// whatever the index.
package A

class g_2(private val kind: Int, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = when (kind) {
        2 -> captured
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
