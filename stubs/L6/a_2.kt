// Stands in for an R8-merged one-argument lambda (obfuscated name L6.a_2, a kind and the block it closes over) in
// the role its caller uses: kind 0 is a switch's onCheckedChange, handing the new checked state to the block.
package L6

class a_2(private val kind: Int, private val block: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) = when (kind) {
        0 -> (block as (Boolean) -> Unit).invoke(p1 as Boolean)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
