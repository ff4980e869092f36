// Stands in for an R8-merged one-argument lambda (obfuscated name L6.a_2, a kind and the block it closes over) in
// the role its caller uses: kind 0 is a switch's onCheckedChange, handing the new checked state to the block; the
// desktop grid's kinds hand their argument on to the block and return its result: 8 a page's placement, whose
// coordinates' size (IntSize) goes on, 9 a drag session's start, 10 and 11 whether a drag and drop may start.
package L6

class a_2(private val kind: Int, private val block: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (block as (Boolean) -> Unit).invoke(p1 as Boolean)
        8 -> (block as (Any?) -> Any?).invoke(unit.PackedSize((p1 as y0.q_2).f()))
        9, 10, 11 -> (block as (Any?) -> Any?).invoke(p1)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
