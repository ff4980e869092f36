// Stands in for an R8-merged lambda (A0.i0_2) of the lazy grid: kind 1 is an item's span (span scope, index) given
// by the captured span lambda of the span scope.
package A0

class i0_2(private val kind: Int, private val captured: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(spanScope: Any?, index: Any?): Any? = when (kind) {
        1 -> (captured as Function1<Any?, Any?>).invoke(spanScope)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
