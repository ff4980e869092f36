// Stands in for an R8-merged draw lambda of the app (obfuscated name app.flow2.U_2) in the role its caller uses:
// kind 3 records the content into the capture layer and draws it; the stand-in renderer draws the content as is.
package app.flow2

class U_2(private val kind: Int, private val layer: Any?) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) = when (kind) {
        3 -> (scope as A0.M_2).c()
        else -> throw IllegalStateException("No draw block for kind $kind")
    }
}
