// Stands in for an R8-merged lambda (obfuscated name A.p_2: three captured values and a kind). Kind 0 is the lazy
// list's item provider: the interval content's items for the state. Kind 4 is the pager's interval content: the
// latest page content and key with the current page count.
package A

class p_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (a as Q.Y0_2<*>).value as androidx.compose.foundation.lazy.LazyListScope
        4 -> D.PagerItems(
            (a as Q.Y0_2<*>).value as Y.a_2, (b as Q.Y0_2<*>).value as ((Any?) -> Any?)?, (c as Function0<Any?>).invoke() as Int
        )
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
