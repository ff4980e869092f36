// Stands in for an R8-merged lambda (Q.z0_2) of the lazy scopes' items(list): kind 8 applies the captured function
// to the list's element at the index.
package Q

class z0_2(private val kind: Int, private val function: Any?, private val list: List<*>) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? = when (kind) {
        8 -> (function as Function1<Any?, Any?>).invoke(list[index as Int])
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
