// Stands in for an R8-merged one-argument lambda (obfuscated name N1.G_2) in the role its caller uses: kind 4 is
// slideOutVertically's slide offset, IntOffset(0, targetOffsetY(height)) for a full size (both packed).
package N1

class G_2(private val kind: Int, private val captured: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> {
            val height = ((p1 as Long) and 0xffffffffL).toInt()
            W3.u0_2.g(0, ((captured as Function1<Any?, Any?>).invoke(height) as Int))
        }
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}
